/*
 * Stand-in for StepView's com.baoyachi.stepview.HorizontalStepView (not served on Maven Central):
 * the steps in a row, each its name over its date, the finished and current ones in a dark colour.
 */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.List;

public class HorizontalStepView extends LinearLayout {
    private List<StepBean> steps;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public List<StepBean> getStepBeanList() {
        return steps;
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        this.steps = steps;
        removeAllViews();
        for (StepBean step : steps) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(step.getDate() == null || step.getDate().isEmpty() ? step.getName() : step.getName() + "\n" + step.getDate());
            text.setTextColor(step.getState() >= 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return this;
    }
}
