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

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyApplication extends BaseApplication {

    static {
        //指定为经典Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).a(20.0F));
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    @Override
    public CacheKeyed createAppComponent() {
        return new ApiUrlProvider();
    }

    @Override
    public void initArouterDebug() {
        JPushInterface.init(this);
        initArouter();
        initDagger();
        observeEvents();

        DisplayUtils.fixScaledDensity(getResources());
    }


    public final void initArouter() {
        ARouter.init(this);
    }


    public final void initDagger() {
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory
                .newBuilder(this, ApiManager.getInstance(getApplicationContext()).getOkHttpClient())
                .build());
    }

    /**
     * 监听全局事件
     */
    public final void observeEvents() {
        RxBus.getInstance().toObservable(EventType.class)
                .c(1L, TimeUnit.SECONDS)
                .c((Consumer<EventType>) eventType -> {
                    if (eventType == EventType.TOKEN_TIMEOUT) {
                        UserStore.logout();
                        ARouter.getInstance().build("/user/loginregister").navigation(MyApplication.this);
                    } else if (eventType == EventType.REGISTER_SUCCESS) {
                        e.f.a.b.a_2.a();
                        ARouter.getInstance().build("/main/index").withBoolean("showWelcomeDialog", true).navigation(MyApplication.this);
                    }
                });

    }

}
