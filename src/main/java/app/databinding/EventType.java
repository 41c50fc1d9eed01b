/*
 * Declares five event kinds, whose declaration order fixes their ordinal() values.
 */
package app.databinding;

public enum EventType {
    /**
     * 退出登录
     */
    LOGOUT,

    /**
     * 登录过期
     */
    TOKEN_TIMEOUT,

    /**
     * 注册成功
     */
    REGISTER_SUCCESS,

    READ_MESSAGE,


    /**
     * 登录
     */
    LOGIN,
}
