/*
 * Builds a title bar from an inflated layout: a back button, a centred title, a count badge, a
 * search label and a right slot that holds either text or an icon. initView sizes the bar to the
 * status bar height plus 44 units and pads its top by the status bar height. It then finds the
 * child views by ID and applies the XML attributes. The right-slot setters record in
 * rightTextShown whether the text or the icon is visible, and setRightListener reads that flag, so
 * call the setter first. A subclass can return another layout from getLayoutId if that layout has
 * the same IDs.
 */
package com.belrivel.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import com.belrivel.common.R;

import com.blankj.utilcode.util.BarUtils;

public class CustomTitle extends LinearLayout {
    public ConstraintLayout rootLayout;
    public TextView middleText, rightText, searchText, numText;
    public ImageView backIcon, rightIcon;

    public View middleView;
    public boolean isDark = true;//白色背景时返回按钮是否深色
    public boolean hideLine = false;//是否隐藏下方线
    public boolean rightTextShown = false, showSearch;

    public CustomTitle(Context context) {
        this(context, null);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // This runs from the constructor, so an overriding getLayoutId must not depend on fields
        // of the subclass, which are not yet initialised at that point.
        inflate(context, getLayoutId(), this);
        rootLayout = findViewById(R.id.cl_root);
        ViewGroup.LayoutParams params = getLayoutParams();
        // With the conversion in dpToPx, a screen with an xdpi of 144 turns the 44 units into 88
        // pixels, which are added to the status bar height.
        int height = BarUtils.getStatusBarHeight() + dpToPx(44);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        setLayoutParams(params);
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // This is the default background. When attributes are present it is replaced below by
        // bgDrawable or, failing that, by bgColor, which defaults to white.
        setBackgroundColor(ContextCompat.getColor(context, R.color.bgColor));

        backIcon = findViewById(R.id.iv_back);
        middleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);
        searchText = findViewById(R.id.tv_search);
        numText = findViewById(R.id.tv_num);
        rightIcon = findViewById(R.id.iv_right);
        View line = findViewById(R.id.line);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitle);
            if (typedArray != null) {
                isDark = typedArray.getBoolean(R.styleable.CustomTitle_isDark, true);
                hideLine = typedArray.getBoolean(R.styleable.CustomTitle_hideLine, false);
                if (hideLine) {
                    line.setVisibility(View.GONE);
                }
                String middle = typedArray.getString(R.styleable.CustomTitle_middle);
                // These locals hide the fields of the same names; the fields keep pointing at the
                // views found above.
                Drawable rightIcon = typedArray.getDrawable(R.styleable.CustomTitle_rightIcon);
                String rightText = typedArray.getString(R.styleable.CustomTitle_rightText);
                int bgColor = typedArray.getColor(R.styleable.CustomTitle_bgColor, Color.WHITE);
                Drawable drawable = typedArray.getDrawable(R.styleable.CustomTitle_bgDrawable);
                if (middle != null)
                    setMiddle(middle);
                if (rightIcon != null)
                    setRightIcon(rightIcon, null);
                if (rightText != null)
                    setRightText(rightText, null);
                showSearch = typedArray.getBoolean(R.styleable.CustomTitle_showSearch, false);
                if (showSearch) {
                    searchText.setVisibility(VISIBLE);
                } else {
                    searchText.setVisibility(GONE);
                }

                if (drawable != null) {
                    setBackground(drawable);
                } else {
                    setBackgroundColor(bgColor);
                }
                int middleLayout = typedArray.getResourceId(R.styleable.CustomTitle_middleLayout, 0);
                if (middleLayout != 0) {
                    // The custom layout is added as the last child of the root, so that last child
                    // is taken as middleView. setMiddleListener then targets it instead of the
                    // title text.
                    inflate(context, middleLayout, rootLayout);
                    middleView = rootLayout.getChildAt(rootLayout.getChildCount() - 1);
                }
                typedArray.recycle();
            }
        }

        // Closes the screen only when the view was built with an Activity context;
        // setBackIconClickListener replaces this listener.
        backIcon.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        // Applied after the attributes are read, so isDark from XML decides the back icon and the
        // title colour. Changing isDark later has no effect on them.
        backIcon.setImageResource(isDark ? R.drawable.icon_title_back : R.drawable.icon_title_back_white);
        middleText.setTextColor(ContextCompat.getColor(context, isDark ? R.color.title_dark : R.color.title_light));
    }

    public ImageView getIvRight() {
        return rightIcon;
    }

    public int getLayoutId() {
        return R.layout.title_layout;
    }

    public View getMiddleView() {
        return middleView;
    }

    /**
     * Switches the right slot to an empty, visible text and hides the icon before returning the
     * text view. This also sets rightTextShown.
     */
    public TextView getTvRight() {
        setRightText("", null);
        return rightText;
    }

    // 按屏幕横向 dpi 以 1/72 英寸为单位换算成像素
    public int dpToPx(float dpVal) {
        // Worked example: a dpVal of 12 with an xdpi of 160 gives 12 × 160 / 72 = 26.67, and
        // adding 0.5 before the cast rounds it to 27.
        double px = dpVal * getResources().getDisplayMetrics().xdpi / 72.0F;
        return (int) (px + 0.5);
    }

    public void setBackIcon(int icon) {
        backIcon.setImageResource(icon);
    }

    /** Draws the bar again once its colours and icons were changed in code. */
    public void refresh() {
        invalidate();
    }

    public void setBackIconClickListener(OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }

    public void setMiddle(String middle) {
        middleText.setText(middle);
    }

    public void setMiddle(int middle) {
        setMiddle(getResources().getString(middle));
    }

    public void setMiddleColor(int color) {
        if (middleText != null) middleText.setTextColor(color);
    }

    public void setMiddleListener(OnClickListener listener) {
        if (middleView != null) {
            middleView.setOnClickListener(listener);
        } else {
            middleText.setOnClickListener(listener);
        }
    }

    /**
     * Zero or a negative count hides the badge but keeps its space. Above 99 the label is capped:
     * 150 shows 99+, while 7 shows 7.
     */
    public void setNum(int num) {
        if (num <= 0) {
            numText.setVisibility(INVISIBLE);
        } else {
            numText.setVisibility(VISIBLE);
            int textNum=num;
            if (textNum > 99) {
                numText.setText("99+");
            } else {
                numText.setText(textNum + "");
            }
        }

    }

    public void setRightListener(View.OnClickListener listener) {
        // The search label takes precedence when showSearch was set from XML. Otherwise the flag
        // written by the last call to setRightText or setRightIcon picks the text or the icon.
        if (showSearch) {
            searchText.setOnClickListener(listener);
            return;
        }
        if (rightTextShown) {
            rightText.setOnClickListener(listener);
        } else {
            rightIcon.setOnClickListener(listener);
        }
    }

    public void setRightText(String text, View.OnClickListener listener) {
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        // A null listener leaves any listener already on the text in place. setRightIcon, by
        // contrast, sets its listener even when it is null.
        if (listener != null) rightText.setOnClickListener(listener);
        rightTextShown = true;
    }

    public void setRightIcon(Drawable drawable, View.OnClickListener listener) {
        rightIcon.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightIcon.setImageDrawable(drawable);
        rightIcon.setOnClickListener(listener);
        rightTextShown = false;
    }

    /** Puts the view at the right end, in place of the right text and icon. */
    public void setRight(View view) {
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params =
                new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(44));
        params.rightToRight = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
        view.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        if (view instanceof TextView) ((TextView) view).setGravity(android.view.Gravity.CENTER);
        // Each call adds one more view pinned to the top right of the root, 44 units tall with 12
        // units of padding on each side. Views added earlier stay in place.
        rootLayout.addView(view, params);
    }

}
