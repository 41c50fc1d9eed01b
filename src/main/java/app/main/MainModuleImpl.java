/*
 * Main module service registered with ARouter under "/main/service", exposing the application
 * singleton and the installed app's version code; init does nothing.
 */
package app.main;

import android.app.Application;
import android.content.Context;

import app.base.BaseApplication;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.MainModule;

@Route(path = "/main/service")
public class MainModuleImpl implements MainModule {
    @Override
    public void init(Context context) {

    }

    @Override
    public Application getApplication() {
        return BaseApplication.getInstance();
    }

    @Override
    public long getVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }
}
