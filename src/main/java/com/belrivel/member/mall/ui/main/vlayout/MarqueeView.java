/*
 * A ViewFlipper that shows a list of notice items as TextViews and cycles through them on a timer
 * with fade-in and fade-out animations. The constructor reads the interval, animation duration,
 * text size, colour and gravity from XML attributes into fields that every item view built later
 * uses. Callers pass data through setNoticesWithInterval, or through setNotices followed by
 * refreshViews, which rebuilds one TextView per item. Each view carries its list index and an
 * action string as tags, and a click passes a non-empty action to the router as a URI.
 */
package com.belrivel.member.mall.ui.main.vlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belrivel.common.network.entities.ZXResult;

import mall.module.AnimRes;
import app.core.mall.module.StyleableIds;
import mall.module.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    public Context context;
    public List<ZXResult.ZXItem> notices;
    public List<TextView> noticeViews;

    public ItemClickListener clickListener = new ItemClickListener();
    public boolean hasAnimDuration = false;
    public int flipInterval = 2000; // ms
    /**
     * Interval choices 1, 2 and 3 in setNoticesWithInterval map to these millisecond values.
     */
    public int interval1 = 4000, interval2 = 5000, interval3 = 6000;
    public int animDuration = 500; // ms
    public int textSize = 14;
    public int textColor = 0xffffffff;
    public int gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;

    public List<ZXResult.ZXItem> getNotices() {
        return notices;
    }

    public int getPosition() {
        // The index comes from the Integer tag that createItemView sets on each item view.
        return (int) getCurrentView().getTag();
    }

    public void setNotices(List<ZXResult.ZXItem> notices) {
        this.notices = notices;
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.MarqueeViewStyle, defStyle, 0);
        flipInterval = a.getInteger(StyleableIds.MarqueeViewStyle_mvInterval, flipInterval);
        // Recorded separately so that the fade animations keep their own loaded duration unless
        // the attribute is given.
        hasAnimDuration = a.hasValue(StyleableIds.MarqueeViewStyle_mvAnimDuration);
        animDuration = a.getInteger(StyleableIds.MarqueeViewStyle_mvAnimDuration, animDuration);
        // Size is replaced only when the attribute is set; it is read in pixels, and
        // createItemView applies it as pixels.
        if (a.hasValue(StyleableIds.MarqueeViewStyle_mvTextSize))
            textSize = a.getDimensionPixelSize(StyleableIds.MarqueeViewStyle_mvTextSize, textSize);
        textColor = a.getColor(StyleableIds.MarqueeViewStyle_mvTextColor, textColor);
        // Attribute value 1 centres the text, 2 right-aligns it, vertically centred; 0 or any
        // other value keeps the left-aligned default.
        switch (a.getInt(StyleableIds.MarqueeViewStyle_mvGravity, 0)) {
        case 1:
            gravity = Gravity.CENTER;
            break;
        case 2:
            gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            break;
        }
        a.recycle();

        setFlipInterval(flipInterval);
        Animation animIn = AnimationUtils.loadAnimation(context, AnimRes.anim_fade_in);
        if (hasAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(context, AnimRes.anim_fade_out);
        if (hasAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }


    /**
     * 设置滚动的间隔时间
     *
     * @param data     公告数据
     * @param interval 轮播时间  1-4秒 2-5秒 3-6秒
     */
    public void setNoticesWithInterval(List<ZXResult.ZXItem> data, int interval) {
        // Values outside 1 to 3 leave the current flip interval unchanged. For example, interval 5
        // keeps whatever the XML or an earlier call set, but the data is still replaced and
        // redrawn.
        if (interval > 0 && interval < 4) {
            if (interval == 1)
                flipInterval = interval1;
            else if (interval == 2)
                flipInterval = interval2;
            else if (interval == 3)
                flipInterval = interval3;

            setFlipInterval(flipInterval);
        }

        setNotices(data);
        refreshViews();
    }

    /**
     * 刷新列表
     */
    public boolean refreshViews() {
        boolean success = false;
        // Null or empty data returns false and leaves the existing children on screen.
        if (notices != null && notices.size() != 0) {
            removeAllViews();
            noticeViews = new ArrayList<>();
            TextView tv;

            for (int i = 0; i < notices.size(); i++) {
                tv = createItemView(notices.get(i), i);
                addView(tv);
                noticeViews.add(tv);
            }

            // A single notice stays still; with 2 or more the flipper cycles through them.
            if (notices.size() > 1) startFlipping();
            success = true;
        }

        return success;
    }

    public final TextView createItemView(ZXResult.ZXItem item, int i) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        tv.setId(i);
        tv.setText(item.content);
        // A per-item colour overrides the default only if it parses to a nonzero value. Because
        // toColor returns 0 on failure, a colour that parses to 0 also falls back to textColor.
        if (toColor(item.textColor) != 0) {
            tv.setTextColor(toColor(item.textColor));
        } else {
            tv.setTextColor(textColor);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        tv.setTag(i);
        tv.setTag(ViewIds.tag_action, item.action);
        tv.setOnClickListener(clickListener);

        return tv;
    }

    /**
     * Returns 0 for a null, malformed or unknown colour string instead of throwing.
     */
    public int toColor(String hex) {
        try {
            int color = Color.parseColor(hex);
            return color;
        } catch (Exception e) {
            return 0;
        }
    }

    public class ItemClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the action that createItemView stored under tag_action; a null or empty action
            // does nothing.
            String action = (String) v.getTag(ViewIds.tag_action);
            if (TextUtils.isEmpty(action)) {
                return;
            }

            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(Uri.parse(action)).navigation(MarqueeView.this.context);
        }
    }


}
