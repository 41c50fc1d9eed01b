/*
 * Binds the business card layout: it looks up the name, city, avatar and QR views, fills them from
 * a user record, and later receives the QR bitmap. attachRootView must run before showUserInfo or
 * showCaptcha, because only it assigns the view fields those methods use.
 */
package com.belrivel.member.user.ui.businesscard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.UserInfoResult;
import app.util.ImageUtils;
import com.belrivel.member.user.R;
import app.captcha.api.LoginView;

import com.blankj.utilcode.util.BarUtils;

public class BusinessCardWidgetImpl extends SimpleWidget implements LoginView {
  public TextView nickNameTv;
  public TextView cityTv;
  public SimpleDraweeView avatarView;
  public ImageView qrCodeView;
  @Override public void attachRootView(View view) {
    nickNameTv = (TextView) view.findViewById(R.id.nick_name_tv);
    cityTv = (TextView) view.findViewById(R.id.city);
    avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar);
    qrCodeView = (ImageView) view.findViewById(R.id.qr_code);
  }

  @Override public void showUserInfo(UserInfoResult.Data user) {
    // An empty member name falls back to the default user name string.
    if (TextUtils.isEmpty(user.memberName)) {
      nickNameTv.setText(R.string.default_user_name);
    } else {
      nickNameTv.setText(user.memberName);
    }
    // Province and city are joined by one space, for example "A" and "B" show as "A B".
    cityTv.setText(String.format("%s %s", user.province, user.city));
    // With no image URL the bundled default avatar is shown instead.
    Uri uri = TextUtils.isEmpty(user.memberImg)
        ? ImageUtils.resToUri(R.drawable.icon_default_user) : Uri.parse(user.memberImg);
    avatarView.setImageURI(uri);
  }

  @Override public int getLayoutId() {
    // Besides returning the layout id, each call makes the status bar transparent with light mode
    // turned on.
    BarUtils.setStatusBarColor(context, Color.TRANSPARENT);
    BarUtils.setStatusBarLightMode(context, true);
    return R.layout.activity_business_card;
  }

  @Override public void showCaptcha(Bitmap bitmap) {
    qrCodeView.setImageBitmap(bitmap);
  }
}
