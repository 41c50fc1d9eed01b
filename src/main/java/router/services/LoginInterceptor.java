/*
 * Route interceptor that, when no user is logged in, blocks navigation to the paths listed in init
 * and sends the user to the login route. Every other path, and every path once logged in,
 * continues unchanged.
 */
package router.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.util.ToastUtils;
import app.util.UserStore;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆拦截器
 * priority越小优先级越高
 */
@Interceptor(name = "登陆拦截器", priority = 1)
public class LoginInterceptor implements IInterceptor {

    /**
     * Exact path strings that require login; they are filled once in init and matched with
     * contains, so a path with extra segments or a query does not match.
     */
    public List<String> loginPaths = new ArrayList<>();
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        loginPaths.add("/mall/cart");
        loginPaths.add("/item/queryItemByShopRecommend");
        loginPaths.add("/mall/stores");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (!UserStore.isLogin()) {
            String path = postcard.getPath();
            LogUtils.a("android-", new Object[]{path});
            if (loginPaths.contains(path)) {
                // Stops the original navigation before the login route is started.
                callback.onInterrupt(null);
                // 处理登陆逻辑
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main looper because the toast and the navigation need the UI
                        // thread, while process may be called on another thread.
                        ToastUtils.showShortToast("请先登陆");
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/user/loginregister")
                                .navigation(context);
                    }
                });
            } else {
                // Logged-out users can still reach paths that are not in the list.
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
