/*
 * Makes sp text sizes ignore the user's font scale by setting the scaled density equal to the
 * plain density.
 */
package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {
    /**
     * 拿到dpi与scale相等的
     */
    public static void fixScaledDensity(Resources res) {
        if (res == null) return;
        try {
            DisplayMetrics dm = res.getDisplayMetrics();
            if (dm == null) return;
            dm.scaledDensity = dm.density;
        } catch (Throwable e) {
            CrashReporter.reportException(e);
        }
    }
}
