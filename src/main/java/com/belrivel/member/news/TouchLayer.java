/*
 * A RelativeLayout that claims every touch event reaching its onTouchEvent and turns drags into
 * slide callbacks. Once the finger has moved more than 10px from the down point, each move takes
 * its direction from the step since the previous move. The touch region is chosen once per gesture
 * from the down point, by thirds of the measured size, and onSlide is reported when the step along
 * the chosen axis exceeds 5px. On release, a gesture with no direction and under 10px of travel
 * runs the click listener. Any other gesture reports onSlideEnd and clears the gesture state.
 */
package com.belrivel.member.news;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

public class TouchLayer extends RelativeLayout {

    private static final String TAG = TouchLayer.class.getSimpleName();

    /**
     * The point where the current gesture started; it decides both the dead zone and the touch
     * region.
     */
    private float downX, downY;

    private float moveX, moveY;

    private OnSlidingListener slidingListener;

    /**
     * Filled in by onMeasure and zero before the first measure pass.
     */
    private float viewWidth, viewHeight;

    /**
     * Null between gestures. A non-null value on release marks the gesture as a slide rather than
     * a tap.
     */
    private SlideDirection slideDirection = null;

    /**
     * Fixed on the first dispatch of a gesture and kept until release, even when the direction
     * later changes.
     */
    private TouchPosition slidePosition = null;

    /**
     * The previous move point, so direction comes from the latest step and not from the whole
     * drag.
     */
    private float lastX, lastY;

    public TouchLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Classifies the latest step and, when it is large enough, notifies the listener.
     */
    private void dispatchSlide(MotionEvent event) {
        float offsetX = moveX - lastX;
        float offsetY = moveY - lastY;

        // Ties count as horizontal. For example, a step of (6, -6) gives LEFT_TO_RIGHT.
        if (Math.abs(offsetX) >= Math.abs(offsetY)) {
            slideDirection = offsetX > 0 ? SlideDirection.LEFT_TO_RIGHT : SlideDirection.RIGHT_TO_LEFT;

            if (slidePosition == null) {
                // A horizontal slide is placed by vertical third. Example: with a height of 900,
                // downY 250 (below 300) gives TOP, 700 (above 600) gives BOTTOM, and 450 gives
                // CENTER.
                slidePosition = downY < viewHeight / 3 ? TouchPosition.TOP : (downY > viewHeight * 2 / 3 ? TouchPosition.BOTTOM : TouchPosition.CENTER);
            }
        } else {
            slideDirection = offsetY > 0 ? SlideDirection.TOP_TO_BOTTOM : SlideDirection.BOTTOM_TO_TOP;

            if (slidePosition == null) {
                // A vertical slide is placed by horizontal third of the width, in the same way.
                slidePosition = downX < viewWidth / 3 ? TouchPosition.LEFT : (downX > viewWidth * 2 / 3 ? TouchPosition.RIGHT : TouchPosition.CENTER);
            }
        }


        // onTouchEvent has just copied this event into moveX and moveY, so the current offsets
        // equal offsetX and offsetY.
        float curY = event.getY();
        float curX = event.getX();

        float curOffsetY = curY - lastY;
        float curOffsetX = curX - lastX;


        if (slidingListener != null) {
            // Only a step of more than 5px along the chosen axis is reported. For example, a step
            // of (4, 1) is horizontal but is not reported.
            if ((Math.abs(curOffsetY) > 5 &&
                    (slideDirection == SlideDirection.BOTTOM_TO_TOP || slideDirection == SlideDirection.TOP_TO_BOTTOM))
                    ||
                    (Math.abs(curOffsetX) > 5 &&
                            (slideDirection == SlideDirection.LEFT_TO_RIGHT || slideDirection == SlideDirection.RIGHT_TO_LEFT))

            ) {
                slidingListener.onSlide(slidePosition, slideDirection);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than down, move and up are ignored, but they are still consumed by the
        // return at the end.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "down:" + "x->" + event.getX() + "&y->" + event.getY());
                downX = event.getX();
                downY = event.getY();

                lastX = downX;
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:

                Log.d(TAG, "move:" + "x->" + event.getX() + "&y->" + event.getY());

                moveX = event.getX();
                moveY = event.getY();

                // A 10px dead zone around the down point. Small moves inside it still update lastX
                // and lastY below.
                if (Math.abs(downX - moveX) > 10 || Math.abs(downY - moveY) > 10) {
                    dispatchSlide(event);
                }

                lastX = moveX;
                lastY = moveY;
                break;
            case MotionEvent.ACTION_UP:

                Log.d(TAG, "up:" + "x->" + event.getX() + "&y->" + event.getY());

                // A tap means no direction was ever set and the finger ended less than 10px from
                // the down point on both axes.
                if (slideDirection == null && Math.abs(event.getX() - downX) < 10
                        && Math.abs(event.getY() - downY) < 10) {
                    // A tap: invoke the listener registered through setOnClickListener
                    try {
                        // Because this method never calls super.onTouchEvent, the View's own click
                        // detection does not run. The listener set through setOnClickListener is
                        // therefore read from View's private fields and called directly.
                        Field field = View.class.getDeclaredField("mListenerInfo");
                        field.setAccessible(true);
                        Object mListenerInfo = field.get(this);

                        Field mOnClickListenerField = mListenerInfo.getClass().getDeclaredField("mOnClickListener");
                        mOnClickListenerField.setAccessible(true);
                        Object mOnClickListener = mOnClickListenerField.get(mListenerInfo);

                        if (mOnClickListener instanceof OnClickListener) {
                            ((OnClickListener) mOnClickListener).onClick(this);
                        }
                    } catch (Exception e) {
                        // Any failure in the reflective lookup, such as a missing field, is only
                        // printed, and the tap does nothing.
                        e.printStackTrace();
                    }
                } else {
                    // Both arguments can be null when the finger traveled 10px or more only on the
                    // release event, with no move reaching dispatchSlide.
                    if (slidingListener != null) {
                        slidingListener.onSlideEnd(slidePosition, slideDirection);
                    }
                    // downX and downY are not reset, because the next down event overwrites them.
                    lastX = 0;
                    lastY = 0;

                    moveX = 0;
                    moveY = 0;

                    slideDirection = null;
                    slidePosition = null;
                }

                break;
        }

        // Returning true for every action keeps the rest of each gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.slidingListener = listener;
    }

    /**
     * onSlide can fire many times during one drag. onSlideEnd fires once on release of a drag.
     */
    public interface OnSlidingListener {
        void onSlide(TouchPosition touchPosition, SlideDirection slideDirection);

        void onSlideEnd(TouchPosition touchPosition, SlideDirection slideDirection);
    }

    public enum SlideDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    public enum TouchPosition {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }
}
