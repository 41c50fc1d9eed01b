/*
 * Sets up the application base. attachBaseContext publishes the singleton before anything else
 * runs. onCreate then starts crash reporting and the utility library, and, in the main process
 * only, calls the subclass's routing debug hook and configures logging. Subclasses must supply
 * initArouterDebug() and createAppComponent().
 */
package app.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import app.network.CacheKeyed;
import app.util.CrashReporter;

public abstract class BaseApplication extends Application {

    /**
     * Null until attachBaseContext runs. Code running during onCreate of any component can read
     * it.
     */
    public static volatile BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    public int getBuildType() {
        // 根据构建类型返回对应编号
        int hashCode = "release".hashCode();
        int typeIndex;
        // Traced case by case: typeIndex ends up either 2 or -1, and neither value is 0 or 1. So
        // getBuildType() returns 1, and isReleaseBuild() returns true.
        if (hashCode != 3020272 && hashCode != 95458899 && hashCode == 1090594823) {
            typeIndex = 2;
        } else {
            typeIndex = -1;
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                return 1;
            }
            return 2;
        }
        return 3;
    }

    public boolean isReleaseBuild() {
        return getBuildType() == 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReporter.initCrashReport();
        Utils.init(this);
        // Secondary processes of the app skip the routing and logging setup.
        if (com.blankj.utilcode.util.ProcessUtils.isMainProcess()) {
            initArouterDebug();
            com.blankj.utilcode.util.LogUtils.Config builder = com.blankj.utilcode.util.LogUtils.getConfig();
            builder.setGlobalTag("android-");
            // Logging is on only when isArouterDebug() returns true. By default it returns false,
            // so logging is off.
            builder.setLogSwitch(isArouterDebug());
        }
    }

    public abstract void initArouterDebug();

    public boolean isArouterDebug() {
        return false;
    }

    public abstract CacheKeyed createAppComponent();

}
