package app.captcha.api;

import android.graphics.Bitmap;

import app.base.PagePresenter;

import f.a.l_2;

/**
 * Presenter contract that fetches a captcha image for a tag and timestamp.
 */
public interface CaptchaApi extends PagePresenter {

    /**
     * 获取验证码
     *
     * @return Captcha Bitmap
     */
    l_2<Bitmap> fetchCaptcha(String tag, String timestamp);
}
