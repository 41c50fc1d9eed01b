/*
 * The dialog's only view is a padded, centered text that the download flow rewrites: a starting
 * message, then a percentage, then success or failure.
 */
package com.belrivel.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Shows how far the new version's download has come, and how it ended.
 */
public class ProgressDialogFragment extends DialogFragment {

    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        // 24dp in pixels; at density 3 this is 72px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("正在下载");
        return text;
    }

    /**
     * Needs onCreateView to have run, since text is created there; a progress of 42 shows the
     * download message followed by " 42%".
     */
    public void setProgress(int progress) {
        text.setText("正在下载 " + progress + "%");
    }

    public void showDownloadFailed() {
        text.setText("下载失败");
    }

    public void showDownloadSucceed() {
        text.setText("下载完成");
    }
}
