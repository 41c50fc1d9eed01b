package com.belrivel.common.utils;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /**
     * True when no part of the view is on screen, as when it has been scrolled out of sight.
     */
    public static boolean isOutOfScreen(View view) {
        return !view.getLocalVisibleRect(new Rect());
    }
}
