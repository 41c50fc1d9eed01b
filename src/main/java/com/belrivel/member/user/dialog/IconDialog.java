/*
 * A two-item picker that passes the choice to the listener: item 0 asks for camera permission and
 * any other item asks for storage permission. The listener must be set before an item is tapped,
 * because the click calls it directly.
 */
package com.belrivel.member.user.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 更换头像: a new photo from the camera or one from the album, each behind its permissions.
 */
public class IconDialog extends DialogFragment {

    private OnIconListener listener;

    public void setListener(OnIconListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // which is the index into the items array, so 0 is 拍照.
                    if (which == 0) {
                        listener.requestCameraPermission();
                    } else {
                        listener.requestStoragePermission();
                    }
                })
                .create();
    }

    public interface OnIconListener {
        void requestCameraPermission();

        void requestStoragePermission();
    }
}
