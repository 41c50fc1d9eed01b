/*
 * Produces the business card QR code bitmap: it loads a centre image, either the avatar URL or a
 * bundled logo, then encodes the given content with that image in the middle.
 */
package com.belrivel.member.user.ui.businesscard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.belrivel.common.core.SimpleModel;
import app.util.ImageUtils;
import app.util.QrCodeUtils;
import com.belrivel.member.user.R;
import app.captcha.api.CaptchaApi;

import com.blankj.utilcode.util.AdaptScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusinessCardModelImpl extends SimpleModel implements CaptchaApi {
  /**
   * defer postpones the image load until subscription, so nothing is read before the activity
   * subscribes; loading and encoding run on the io scheduler and the result is delivered on the
   * main thread.
   */
  @Override public Observable<Bitmap> fetchCaptcha(String content, String picUrl) {
    // Without an avatar the app logo is placed in the middle of the QR code
    return Observable.defer(() -> {
          if (TextUtils.isEmpty(picUrl)) {
            return ImageUtils.loadBitmap(context, ImageUtils.resToUri(R.drawable.logo_qrcode));
          } else {
            // Any non-empty picUrl is parsed as a URI; the loaded bitmap then goes to createQrCode
            // along with 263 pt converted to pixels and black as the colour.
            return ImageUtils.loadBitmap(context, Uri.parse(picUrl));
          }
        }).map(bitmap -> QrCodeUtils.createQrCode(content, AdaptScreenUtils.pt2Px(263.0F), "2", Color.BLACK, bitmap))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
