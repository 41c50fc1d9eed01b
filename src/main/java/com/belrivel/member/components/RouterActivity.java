/*
 * Entry activity that forwards an incoming URI to ARouter. It then finishes. A launch with no URI
 * just closes. If routing is interrupted or no route matches, it starts the app's launcher
 * activity in a new task.
 */
package com.belrivel.member.components;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.base.BaseActivity;
import com.blankj.utilcode.util.LogUtils;

public class RouterActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Without a data URI there is nothing to route, so the activity closes at once.
        if (uri == null) {
            finish();
            return;
        }
        LogUtils.a("android-", new Object[]{uri.toString()});
        // The callback tells this activity when routing ends, so it can finish only after the
        // target is started.
        ARouter.getInstance().build(uri).withFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                LogUtils.a("android-", new Object[]{"onArrival:" + uri.toString()});
                finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                LogUtils.a("android-", new Object[]{"onInterrupt:" + uri.toString()});
                // An interceptor blocked the route, so the user lands on the app's launch screen
                // instead.
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent();
                intent = packageManager.getLaunchIntentForPackage("com.belrivel.member");
                // NEW_TASK is set along with the reset flag, and the launcher intent replaces the
                // empty one created above.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                // No route matched the URI, and the fallback is the same as for an interrupt.
                LogUtils.a("android-", new Object[]{"onLost:" + uri.toString()});
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent();
                intent = packageManager.getLaunchIntentForPackage("com.belrivel.member");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
            }
        });
    }
}
