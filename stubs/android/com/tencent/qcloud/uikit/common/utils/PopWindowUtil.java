/*
 * Stand-in for the Tencent IM UI kit's PopWindowUtil (the UI kit is not served): its confirm
 * dialog, a plain alert dialog.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.app.AlertDialog;
import android.content.Context;

public class PopWindowUtil {

    public interface EnsureListener {
        void sure(Object data);

        void cancel();
    }

    public static AlertDialog buildEnsureDialog(Context context, String title, String message, String cancelText, String sureText, EnsureListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> listener.cancel())
                .setPositiveButton(sureText, (d, which) -> listener.sure(null))
                .create();
        dialog.show();
        return dialog;
    }
}
