/*
 * Degrade handler that ARouter calls when a route cannot be found. It logs the missing path and,
 * only in ARouter debug mode, opens PageNotFoundActivity; in release it does nothing visible.
 */
package router.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.belrivel.member.ui.pagenotfound.PageNotFoundActivity;

import app.base.BaseApplication;
import com.blankj.utilcode.util.LogUtils;

/**
 * 页面找不到时的路由降级处理
 * 调试模式下跳转到错误页面。
 */
@Route(path = "/main/404")
public class PageNotFoundDegradeService implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        String path = postcard.getPath();
        // An empty or null path is dropped without logging or navigation.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        LogUtils.a(new Object[]{"----:" + path});
        if (BaseApplication.getInstance().isArouterDebug()) {
            Intent intent = new Intent(context, PageNotFoundActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Context context) {

    }

}
