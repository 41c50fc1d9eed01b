/*
 * Tells whether a char sequence is neither null nor empty.
 */
package com.app.common.util;

import android.text.TextUtils;

public final class StringUtils {
    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
