package app.captcha.api;

import android.graphics.Bitmap;

import com.belrivel.common.network.entities.UserInfoResult;

import app.base.PageBinder;

/**
 * View contract for the login page: shows a captcha bitmap and user info.
 */
public interface LoginView extends PageBinder {

    /**
     * 显示图形验证码
     *
     * @param captchaBitmap 图形验证码bitmap
     */
    void showCaptcha(Bitmap captchaBitmap);

    /**
     * 显示用户信息
     *
     * @param userInfo 用户信息
     */
    void showUserInfo(UserInfoResult.Data userInfo);

}
