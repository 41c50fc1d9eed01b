package com.belrivel.common.utils;

import java.util.Locale;

/**
 * 播放时间的显示
 */
public class TimeUtils {

    /**
     * A time in milliseconds as hours, minutes and seconds, "01:02:03".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
