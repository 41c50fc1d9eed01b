/*
 * Sets up Bugly crash reporting and forwards caught exceptions and a user id to it.
 */
package app.util;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import app.base.BaseApplication;

public class CrashReporter {
    public static void initCrashReport() {
        Context context = BaseApplication.getInstance();
        String packageName = context.getPackageName();
        String processName = com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads only from the process named after the package, or when the process name can't be
        // read, so other processes of the app don't report.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // isArouterDebug() is passed as Bugly's debug flag.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", BaseApplication.getInstance().isArouterDebug(), strategy);
    }

    public static void reportException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public static void setCrashUserId(String userId) {
        CrashReport.setUserId(userId);
    }
}
