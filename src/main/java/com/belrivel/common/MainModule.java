package com.belrivel.common;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The main module's service, found through ARouter (app.main.MainModuleImpl).
 */
public interface MainModule extends IProvider {
    Application getApplication();

    long getVersionCode();
}
