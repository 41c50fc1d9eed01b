/*
 * Reports whether a call comes within 500 ms of the previous one, using a single time shared by
 * every caller; each call resets it, so calls at 0, 400 and 800 ms give false, true, true.
 */
package app.util;

/**
 * 按钮防抖
 */
public class ClickGuard {
    public static long lastClickTime = 0;

    public static boolean isFastClick() {
        boolean isFast;
        long currentTime = System.currentTimeMillis();
        isFast = (currentTime - lastClickTime) < 500;
        lastClickTime = currentTime;
        return isFast;
    }
}
