/*
 * Shows the stored user's business card and, when the user has both a dealer code and a URL,
 * builds a link from them and asks the presenter for a QR code bitmap of it, which the binder then
 * displays. The presenter and binder come from the two create methods below. The QR result arrives
 * asynchronously, and errors go only to ObjectSink.ignore, so the QR view stays unset.
 */
package com.belrivel.member.user.ui.businesscard;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.BaseMvvmActivity;
import com.belrivel.common.network.entities.UserInfoResult;
import app.rx.DisposingObserver;
import app.util.ObjectSink;
import app.util.UserStore;
import app.captcha.api.CaptchaApi;
import app.captcha.api.LoginView;

@Route(path = "/user/card")
public class BusinessCardActivity extends BaseMvvmActivity<CaptchaApi, LoginView> {
  @Override public void onViewBound() {
    super.onViewBound();
    UserInfoResult.Data userInfo = UserStore.getUserInfo();
    binder.showUserInfo(userInfo);
    // Without both values no QR code is requested. Example: url "u", dealerCode "D1", memberCode
    // "M2" gives "u?dealerCode=D1&memberCode=M2"; the values are appended as they are, without URL
    // encoding.
    if (!TextUtils.isEmpty(userInfo.dealerCode) && !TextUtils.isEmpty(userInfo.url)) {
      StringBuilder builder = new StringBuilder();
      builder.append(userInfo.url);
      builder.append("?");
      builder.append("dealerCode=");
      builder.append(userInfo.dealerCode);
      // memberCode is optional; when it is empty the link ends after the dealer code.
      if (!TextUtils.isEmpty(userInfo.memberCode)) {
        builder.append("&");
        builder.append("memberCode=");
        builder.append(userInfo.memberCode);
      }
      String qrCodeData = builder.toString();
      ObjectSink.ignore(qrCodeData);
      // memberImg is passed so the avatar can be drawn into the code; the bitmap reaches onNext on
      // the main thread, as the model sets it up.
      presenter.fetchCaptcha(qrCodeData, userInfo.memberImg)
          .subscribe(new DisposingObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
              binder.showCaptcha(bitmap);
            }

            @Override
            public void onError(Throwable e) {
              ObjectSink.ignore(e.toString());
            }
          });
    }
  }

  @Override public CaptchaApi createPresenter() {
    return new BusinessCardModelImpl();
  }

  @Override public LoginView createBinder() {
    return new BusinessCardWidgetImpl();
  }
}
