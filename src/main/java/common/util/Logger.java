package common.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Debug log through LogUtils, whose switch BaseApplication sets.
 */
public final class Logger {
    public static void log(Object... contents) {
        LogUtils.d(contents);
    }
}
