package com.belrivel.common.dialog;

import android.content.Context;
import android.os.Bundle;

import app.R;

/**
 * 分享弹窗 of the older screens: the same sheet, but the WeChat chat and timeline buttons hand the
 * choice to the caller, which builds and sends the message itself.
 */
public class ShareDialog extends app.dialog.ShareDialog {

    public interface OnShareListener {
        void onShareSession();

        void onShareTimeline();
    }

    private OnShareListener onShareListener;

    public ShareDialog(Context context) {
        super(context);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_weixin).setOnClickListener(view -> {
            onShareListener.onShareSession();
            dismiss();
        });
        findViewById(R.id.tv_circle).setOnClickListener(view -> {
            onShareListener.onShareTimeline();
            dismiss();
        });
    }
}
