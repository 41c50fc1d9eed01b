/*
 * Stand-in for the Tencent IM UI kit's PageTitleBar (the UI kit is not served): a back icon, a
 * title and a right icon in a row.
 */
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTitleBar extends LinearLayout {

    public enum POSITION {
        LEFT, CENTER, RIGHT
    }

    private final LinearLayout leftGroup;
    private final ImageView leftIcon, rightIcon;
    private final TextView title;

    public PageTitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftGroup = new LinearLayout(context);
        leftIcon = new ImageView(context);
        leftGroup.addView(leftIcon, new LayoutParams(size, size));
        addView(leftGroup);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        addView(rightIcon, new LayoutParams(size, size));
    }

    /**
     * The position is ignored in this stub, so the text always goes into the one centre title; the
     * UI kit sets the left, centre or right title by position.
     */
    public void setTitle(String text, POSITION position) {
        title.setText(text);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setLeftClick(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
