/*
 * Application class that wires up app-wide services at startup. It installs MultiDex and sets the
 * default refresh footer. It supplies the API URL provider as the app component. In
 * initArouterDebug it starts push, routing, the image pipeline, global event handling and a
 * density fix, in that order. Routing tables are registered by reflection before ARouter starts. A
 * global event stream turns token timeouts into logout plus login, and successful registration
 * into a fresh home screen.
 */
package com.belrivel.member.components;

import android.content.Context;

import androidx.multidex.MultiDex;

import app.databinding.EventType;
import app.base.BaseApplication;
import app.network.ApiManager;
import app.network.CacheKeyed;
import app.util.DisplayUtils;
import app.util.RxBus;
import app.util.UserStore;
import app.main.config.ApiUrlProvider;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class MyApplication extends BaseApplication {

    static {
        //指定为经典Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20.0F));
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, before other startup work.
        MultiDex.install(this);

    }

    @Override
    public CacheKeyed createAppComponent() {
        return new ApiUrlProvider();
    }

    /**
     * Fresco is built on ApiManager's OkHttp client, so ApiManager must be usable at this point.
     */
    @Override
    public void initArouterDebug() {
        JPushInterface.init(this);
        initArouter();
        initDagger();
        observeEvents();

        DisplayUtils.fixScaledDensity(getResources());
    }


    public final void initArouter() {
        // Tables are handed over first, then ARouter is initialised.
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * Hands ARouter the route, provider and interceptor tables that arouter-compiler generated for
     * this module ("member") and for arouter-api itself, as ARouter's build plugin does; without it
     * ARouter looks for them in the APK's dex files.
     */
    public static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"arouterapi", "member"}) {
                for (String table : new String[]{"Root", "Providers", "Interceptors"}) {
                    // Example: table "Root" with module "member" gives
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$member.
                    String className = "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module;
                    // Only tables whose class file the class loader finds are registered. A module
                    // without, say, an interceptor table simply skips that name.
                    if (MyApplication.class.getClassLoader().getResource(className.replace('.', '/') + ".class") != null) {
                        register.invoke(null, className);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as the register method not being found, stops startup
            // with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }


    /**
     * Images load through the app's shared OkHttp client, with buffer memory chunks and native
     * code disabled.
     */
    public final void initDagger() {
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory
                .newBuilder(this, ApiManager.getInstance(getApplicationContext()).getOkHttpClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    /**
     * 监听全局事件
     */
    public final void observeEvents() {
        RxBus.getInstance().toObservable(EventType.class)
                // Repeats of one event within a second are dropped; another event still passes.
                .groupBy(eventType -> eventType)
                .flatMap(events -> events.throttleFirst(1L, TimeUnit.SECONDS))
                .subscribe((Consumer<EventType>) eventType -> {
                    // Logs the user out before opening the login route. Navigation starts from the
                    // application context.
                    if (eventType == EventType.TOKEN_TIMEOUT) {
                        UserStore.logout();
                        ARouter.getInstance().build("/user/loginregister").navigation(MyApplication.this);
                    } else if (eventType == EventType.REGISTER_SUCCESS) {
                        // Closes every open activity, then opens the home route with
                        // showWelcomeDialog set to true.
                        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                        ARouter.getInstance().build("/main/index").withBoolean("showWelcomeDialog", true).navigation(MyApplication.this);
                    }
                });

    }

}
