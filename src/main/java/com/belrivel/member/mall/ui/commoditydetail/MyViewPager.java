/*
 * A ViewPager turned on its side. Touch coordinates are swapped between the axes before the stock
 * pager sees them. The page transformer cancels the horizontal slide and moves pages vertically
 * instead, so the user swipes up and down between pages. Overscroll effects are turned off in the
 * constructor.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyViewPager extends ViewPager {
    private float aspectRatio = -1f;
    private float lastX;
    private float lastY;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new SwapPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The intercept path works on a copy made by MotionEvent.obtain, so the original keeps its
        // coordinates for children when the pager does not intercept; onTouchEvent edits its event
        // in place.
        return super.onInterceptTouchEvent(transformEvent(MotionEvent.obtain(ev)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(transformEvent(ev));
    }

    // Swaps the axes (scaled by the view's aspect ratio) so vertical swipes drive horizontal paging.
    private MotionEvent transformEvent(MotionEvent ev) {
        // Computed once on the first event and cached, with -1 meaning unset, so later size
        // changes keep the first ratio. Example: a 1080x1920 view gives 0.5625, and a touch at
        // (540, 960) maps to (960 * 0.5625, 540 / 0.5625) = (540, 960).
        if (aspectRatio == -1f) {
            aspectRatio = getWidth() / (float) getHeight();
        }

        lastX = ev.getX();
        lastY = ev.getY();

        ev.setLocation(lastY * aspectRatio, lastX / aspectRatio);

        return ev;
    }

    // Cancels the horizontal slide and moves pages vertically instead.
    class SwapPageTransformer implements ViewPager.PageTransformer {
        public void transformPage(View view, float position) {
            // Shifting by width times -position cancels the pager's own horizontal offset;
            // position 1, the next page, ends up one full height below.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }
    }
}
