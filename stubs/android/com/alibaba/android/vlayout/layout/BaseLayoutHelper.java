/*
 * Stand-in for vlayout's BaseLayoutHelper: a section background, an item aspect ratio and item
 * margins.
 */
package com.alibaba.android.vlayout.layout;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * On bind, applies a nonzero background colour and any set margins, and for a positive ratio sets
 * the height to width / columns / ratio, so 1080 / 2 / 1.5 gives 360.
 */
public class BaseLayoutHelper extends LayoutHelper {
    private int bgColor;
    private float aspectRatio;
    private int[] margin;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        margin = new int[]{left, top, right, bottom};
    }

    @Override
    public void applyTo(View itemView, int parentWidth) {
        if (bgColor != 0) {
            itemView.setBackgroundColor(bgColor);
        }
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (margin != null && params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin[0], margin[1], margin[2], margin[3]);
        }
        if (aspectRatio > 0 && parentWidth > 0) {
            params.height = (int) (parentWidth / getSpanCount() / aspectRatio);
        }
        itemView.setLayoutParams(params);
    }
}
