/*
 * Stand-in for Tencent Bugly's CrashReport (a crash-reporting service; the served SDK reaches for
 * its own servers at start, which this workplace cannot). Reports go to the log and are kept in
 * memory instead of being uploaded.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static final List<Throwable> reported = new ArrayList<>();
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "crash reporting for " + context.getPackageName() + ", upload " + strategy.uploadProcess);
    }

    public static synchronized void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught exception", throwable);
        reported.add(throwable);
    }

    public static synchronized List<Throwable> getReported() {
        return new ArrayList<>(reported);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static class UserStrategy {
        boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
