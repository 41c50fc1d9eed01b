/*
 * Decides when a RecyclerView takes over a touch gesture from its children, so a list nested in
 * another scrolling list only claims drags along its own axes. onInterceptTouchEvent records where
 * the tracked pointer went down. On each move it compares the distance from that point with
 * touchSlop and with the axes the layout manager can scroll. setScrollingTouchSlop keeps touchSlop
 * in step with the slop the superclass uses.
 */
package com.belrivel.member.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;

public class HRecycleView extends RecyclerView {

    /**
     * Minimum pixel distance before a move counts as a scroll; it starts at the default scaled
     * slop and changes through setScrollingTouchSlop.
     */
    public int touchSlop;
    /**
     * Rounded coordinates of where the tracked pointer went down; moves never update them, so dx
     * and dy below are total distances from that point.
     */
    public int lastTouchX;
    public int lastTouchY;
    public int activePointerId = -1;

    public HRecycleView(Context context) {
        this(context, null);
    }

    public HRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = MotionEventCompat.getActionMasked(e);
        int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                lastTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = (int) (e.getY() + 0.5f);
                break;
            // A second finger takes over as the tracked pointer, with its own start point.
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                break;

            case MotionEvent.ACTION_MOVE:
                // A negative index means the tracked pointer is not in this event, so the gesture
                // is left to the children.
                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);
                if (index < 0) {
                    return false;
                }
                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once the list is already dragging, the superclass keeps handling the gesture as
                // usual.
                if (getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(e);
                }
                final int dx = x - lastTouchX;
                final int dy = y - lastTouchY;
                boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                boolean canScrollVertically = getLayoutManager().canScrollVertically();
                boolean startScroll = false;
                // With a horizontal-only layout manager, touchSlop 8, dx 20 and dy 30, dx passes
                // the slop but is smaller than dy and vertical scrolling is off, so startScroll
                // stays false and the child keeps the vertical drag.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                    startScroll = true;
                }
                // Interception needs both this axis check and the superclass's own decision.
                return startScroll && super.onInterceptTouchEvent(e);
            default:
                break;

        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Because children cannot turn interception off, this view can still claim a drag that a child
     * is handling.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Requests from children are ignored.
    }

    /**
     * Mirrors the superclass mapping so the slop compared here matches the one RecyclerView uses;
     * other constants leave touchSlop unchanged.
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            default:
                break;
        }
    }
}
