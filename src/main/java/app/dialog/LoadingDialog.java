/*
 * Dialog that shows a LoadingView with a message. A Builder holds the gravity, the cancel flags
 * and the message text: the constructor applies the cancel flags, and onCreate applies gravity and
 * text. onCreate also drops the title and makes the window background transparent. show() makes
 * the loading view visible, and a dismiss listener hides it again. Dialog.show() runs onCreate on
 * the first show, so loadingView is set by the time the override reaches it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.belrivel.common.dialog.LoadingView;

import app.databinding.LayoutRes;
import app.databinding.ViewIds;

public class LoadingDialog extends Dialog {

    public LoadingView loadingView;

    public Builder builder;

    public static class Builder {
        /**
         * The window sits at the bottom of the screen unless gravity is changed.
         */
        public int gravity = Gravity.BOTTOM;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public CharSequence message;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessageRes(int resId) {
            // The string is resolved at once, so the context must be non-null when this is called.
            this.message = context.getString(resId);
            return this;
        }

        public Builder setCanceledOnTouchOutside2(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public LoadingDialog create() {
            return new LoadingDialog(this);
        }
    }

    public LoadingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Both cancel flags default to true, and cancelable stays true unless the public field is
        // changed.
        this.setCancelable(builder.cancelable);
        this.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.dialog_loading);
        // 0x0 is a fully transparent colour, so only the loading view itself is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
        loadingView = this.findViewById(ViewIds.loadView);

        getWindow().setGravity(builder.gravity);
        loadingView.setLoadingText(builder.message);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which has run onCreate, so loadingView is set. The view is
        // shown again on every show after a dismiss hid it.
        loadingView.setVisibility(View.VISIBLE);
    }
}
