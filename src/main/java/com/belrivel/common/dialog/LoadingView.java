/*
 * Builds its two children in code, so the view needs no layout file, and the message row can be
 * hidden to leave the spinner alone.
 */
package com.belrivel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog's content: a spinner over a message.
 */
public class LoadingView extends LinearLayout {

    public final ProgressBar progressBar;
    public final TextView loadingText;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Translucent black behind the spinner and the white text.
        setBackgroundColor(0xCC000000);
        progressBar = new ProgressBar(context);
        loadingText = new TextView(context);
        loadingText.setTextColor(Color.WHITE);
        addView(progressBar);
        addView(loadingText);
    }

    /**
     * A null or empty text hides the message, and the spinner stays centered on its own.
     */
    public void setLoadingText(CharSequence text) {
        loadingText.setText(text);
        loadingText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
