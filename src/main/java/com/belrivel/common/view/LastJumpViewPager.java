/*
 * ViewPager that reports a leftward swipe made on its last page. It records the x of a gesture's
 * first move, compares it with the lift-off x, and calls the registered listener, while still
 * passing every event to the normal paging logic.
 */
package com.belrivel.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LastJumpViewPager extends ViewPager {
    private float downX;
    private OnLastPageSlideListener listener;

    public LastJumpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        performClick();
        switch (ev.getAction()) {
            // Zero means no start has been recorded yet, so a gesture whose first move lands
            // exactly at x 0 takes its start from the next move instead.
            case MotionEvent.ACTION_MOVE:
                // remember where the drag started
                if (downX == 0f) {
                    downX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                if (getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1) {
                    // This needs at least 100 px of leftward travel. For example, downX 500 and
                    // upX 380 give 120, which fires; a rightward drag gives a negative value.
                    if (downX - upX >= 100f) {
                        if (listener != null) {
                            listener.onLastPageSlide();
                        }
                    }
                }
                // Reset so that the next gesture records a fresh start.
                downX = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnLastPageSlideListener(OnLastPageSlideListener listener) {
        this.listener = listener;
    }

    public interface OnLastPageSlideListener {
        void onLastPageSlide();
    }
}
