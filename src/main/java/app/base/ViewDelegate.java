/*
 * Holds the shared BaseView behavior that both base classes call. showToast uses a long toast, and
 * showError uses a short one. The shown bodies do not read self. For example, navigate starts the
 * route from FragmentRegistry's current activity.
 */
package app.base;

import android.text.TextUtils;

import app.util.ClickGuard;
import app.util.FragmentRegistry;
import app.util.ToastUtils;
import app.util.UserStore;

public final class ViewDelegate {

    public static void showToast(BaseView self, String message) {
        ToastUtils.showLongToast(message);
    }

    public static boolean isLogin(BaseView self) {
        return UserStore.isLogin();
    }

    public static void showError(BaseView self, String message) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShortToast(message);
    }

    public static boolean isFastClick(BaseView self) {
        return ClickGuard.isFastClick();
    }

    public static void navigate(BaseView self, String path) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(FragmentRegistry.getCurrentBaseActivity());
    }

}
