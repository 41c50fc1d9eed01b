/*
 * Presenter contract for loading a captcha image as a Bitmap stream, keyed by tag and timestamp.
 */
package app.captcha.api;

import android.graphics.Bitmap;

import app.base.PagePresenter;

import io.reactivex.Observable;

public interface CaptchaApi extends PagePresenter {

    /**
     * 获取验证码
     *
     * @return Captcha Bitmap
     */
    Observable<Bitmap> fetchCaptcha(String tag, String timestamp);
}
