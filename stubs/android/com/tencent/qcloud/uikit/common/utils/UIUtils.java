/*
 * Stand-in for the Tencent IM UI kit's UIUtils (the UI kit is not served): its long toast.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class UIUtils {
    public static void toastLongMessage(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}
