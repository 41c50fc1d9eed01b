/*
 * Shows a placeholder for empty lists: an image with a message below it, both centred horizontally
 * in a frame and positioned by top margins. The setters return the view itself so calls can be
 * chained.
 */
package com.belrivel.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.common.R;

import com.blankj.utilcode.util.AdaptScreenUtils;

public class EmptyView extends FrameLayout {
    public ImageView emptyImage;
    public TextView emptyText;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        emptyImage = new ImageView(context);
        emptyImage.setImageResource(R.drawable.bg_list_empty);
        FrameLayout.LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.topMargin = AdaptScreenUtils.pt2Px(51);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(emptyImage, iconParams);

        emptyText = new TextView(context);
        emptyText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text999999));
        emptyText.setTextSize(16);
        emptyText.setText(R.string.no_data);
        FrameLayout.LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text starts pt2Px(180) from the top and the image starts pt2Px(51) from the top. The
        // image must be shorter than the difference between the two, or the text overlaps it.
        textParams.topMargin = AdaptScreenUtils.pt2Px(180);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(emptyText, textParams);

        // These are the default size, full width and wrapped height. A parent that adds the view
        // with its own layout params replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EmptyView setEmptyText(String text) {
        // A null or empty string hides the text. A later non-empty call sets the text but does not
        // make it visible again, and neither does the resource-id overload.
        if (!TextUtils.isEmpty(text)) {
            emptyText.setText(text);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        return this;
    }

    public EmptyView setEmptyText(int text) {
        emptyText.setText(text);
        return this;
    }

    public EmptyView setEmptyImage(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
        return this;
    }
}
