/*
 * Keeps the login token, the user profile and two flags in the utilcode SharedPreferences file
 * app_config, with the profile also cached in a static field. getUserInfo returns the cached
 * profile, reloading it from the stored JSON whenever it is null or has an empty memberCode.
 * logout wipes the whole file.
 */
package app.util;

import android.text.TextUtils;

import com.belrivel.common.network.entities.UserInfoResult;

import com.blankj.utilcode.util.SPUtils;

/**
 * 存储用户信息
 */
public class UserStore {
    private static final String KEY_TOKEN = "10001";
    private static final String KEY_USER_INFO = "10002";
    private static final String KEY_PUSH = "10003";
    private static final String KEY_ACTIVE = "10004";

    public static void setToken(String token) {
        getPreferences().put(KEY_TOKEN, token);
    }

    public static SPUtils preferences;
    public static SPUtils getPreferences() {
        // Created lazily on first use, without locking.
        if(preferences == null) preferences = SPUtils.getInstance("app_config");
        return preferences;
    }

    public static String getToken() {
        return getPreferences().getString(KEY_TOKEN, null);
    }

    public static void logout() {
        getPreferences().clear();
        userInfo = new UserInfoResult.Data();
    }

    public static volatile UserInfoResult.Data userInfo;

    public static void setUserInfo(UserInfoResult.Data data) {
        userInfo = data;
        getPreferences().put(KEY_USER_INFO, data.toJson());
    }

    public static UserInfoResult.Data getUserInfo() {
        // Double-checked: the volatile read skips the lock in the common case, and the second
        // check inside the lock stops two threads from both reloading.
        if(userInfo == null || TextUtils.isEmpty(userInfo.memberCode)) {
            synchronized (UserInfoResult.Data.class) {
                if(userInfo == null || TextUtils.isEmpty(userInfo.memberCode)) {
                    userInfo = UserInfoResult.Data.fromJson(getPreferences().getString(KEY_USER_INFO, null));
                }
            }
        }
        return userInfo;
    }

    public static boolean isLogin() {
        String token = getToken();
        // Login state depends only on a non-empty stored token, not on the cached profile.
        return !TextUtils.isEmpty(token);
    }

    public static void setUserActive(boolean active) {
        getPreferences().put(KEY_ACTIVE, active);
    }

    public static void setPushEnabled(boolean enabled) {
        getPreferences().put(KEY_PUSH, enabled);
    }
}
