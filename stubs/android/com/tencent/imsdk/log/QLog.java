/*
 * Stand-in for the Tencent IM SDK's QLog (the IM SDK is not served): its error log.
 */
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
