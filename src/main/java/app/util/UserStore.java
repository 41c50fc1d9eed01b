package app.util;

import android.text.TextUtils;

import com.belrivel.common.network.entities.UserInfoResult;

import e.f.a.b.p;

/**
 * 存储用户信息
 */
public class UserStore {
    private static final String KEY_TOKEN = "10001";
    private static final String KEY_USER_INFO = "10002";
    private static final String KEY_PUSH = "10003";

    public static void setToken(String token) {
        getPreferences().b(KEY_TOKEN, token);
    }

    public static p preferences;
    public static p getPreferences() {
        if(preferences == null) preferences = p.a("app_config");
        return preferences;
    }

    public static String getToken() {
        return getPreferences().a(KEY_TOKEN, null);
    }

    public static void logout() {
        getPreferences().a();
        userInfo = new UserInfoResult.Data();
    }

    /**
     * Cached in memory; setUserInfo writes it both here and to preferences.
     */
    public static volatile UserInfoResult.Data userInfo;

    public static void setUserInfo(UserInfoResult.Data data) {
        userInfo = data;
        // data must be non-null, since toJson is called on it.
        getPreferences().b(KEY_USER_INFO, data.toJson());
    }

    public static UserInfoResult.Data getUserInfo() {
        // Reloads from the stored JSON whenever the cache is null or lacks a memberCode. The
        // second check inside the lock stops two threads from both reloading.
        if(userInfo == null || TextUtils.isEmpty(userInfo.memberCode)) {
            synchronized (UserInfoResult.Data.class) {
                if(userInfo == null || TextUtils.isEmpty(userInfo.memberCode)) {
                    userInfo = UserInfoResult.Data.fromJson(getPreferences().a(KEY_USER_INFO, null));
                }
            }
        }
        return userInfo;
    }

    /**
     * Logged in means a non-empty stored token.
     */
    public static boolean isLogin() {
        String token = getToken();
        return !TextUtils.isEmpty(token);
    }

    public static void setPushEnabled(boolean enabled) {
        getPreferences().a(KEY_PUSH, enabled);
    }
}
