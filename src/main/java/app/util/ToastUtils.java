/*
 * Shows toasts with the application context from any thread, long or short by flag; the string and
 * resource-id variants share the same dispatch.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.BaseApplication;

/**
 * Toast 工具
 *
 */
public class ToastUtils {

    /**
     * 显示长Toast
     *
     * @param msg 内容
     */
    public static void showLongToast(String msg) {
        showToast(msg, true);
    }

    /**
     * 显示短Toast
     *
     * @param msg 内容
     */
    public static void showShortToast(String msg) {
        showToast(msg, false);
    }

    /**
     * 显示长Toast
     *
     * @param resId 内容
     */
    public static void showLongToastRes(int resId) {
        showToastRes(resId, true);
    }

    /**
     * 显示短Toast
     *
     * @param resId 内容
     */
    public static void showShortToastRes(int resId) {
        showToastRes(resId, false);
    }

    public static void showToast(final String msg, final boolean longToast) {
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper, because Toast.makeText needs a thread with a Looper, which background
        // threads usually lack.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(BaseApplication.getInstance(), msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(()
                    -> Toast.makeText(BaseApplication.getInstance(), msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToastRes(final int resId, final boolean longToast) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Same dispatch as showToast, with Toast.makeText looking up the text from resId.
            Toast.makeText(BaseApplication.getInstance(), resId, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(()
                    -> Toast.makeText(BaseApplication.getInstance(), resId, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
        }
    }
}
