/*
 * Footer view that inflates the no-more-data layout into itself and always measures at a fixed
 * 54pt height.
 */
package com.belrivel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.belrivel.common.R;

public class BottomLine extends RelativeLayout {
    public BottomLine(Context context) {
        this(context, null);
    }

    public BottomLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.include_no_more_data, this);
    }

    /**
     * Replaces whatever height the parent offers with an exact 54pt converted to pixels, so
     * wrap_content or match_parent have no effect on height; the width spec from the parent is
     * passed through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = MeasureSpec.makeMeasureSpec(AdaptScreenUtils.pt2Px(54.0F), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
