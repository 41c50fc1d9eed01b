/*
 * Draws a vertical letter index on the right edge of the view and reports the letter under the
 * finger. A touch down inside the right-hand strip animates progress from its current value to 1,
 * which swells a wave out of the edge at the touch height and slides a ball with the enlarged
 * letter out beside it; moving selects the letter whose row is under the finger and calls the
 * listener, and release animates progress back to 0 and clears the selection. onMeasure fixes the
 * row height and view height from the letter count, and onDraw relies on its draw order because
 * drawLetters and drawBall set positions that drawChosenLetter reads.
 */
package com.belrivel.member.mall.ui.shop.filter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.member.mall.module.DimenIds;
import mall.module.MiscRes;
import app.member.mall.module.StyleIds;

import java.util.Arrays;
import java.util.List;

public class WaveSideBarView extends View {
    public Paint textPaint = new Paint();
    public Paint chosenTextPaint = new Paint();
    public Paint backgroundPaint = new Paint();
    /**
     * Created on first use and reused for every expand and collapse.
     */
    public ValueAnimator animator;
    public Path wavePath = new Path();
    public Path ballPath = new Path();
    public int chooseTextColor;
    public int textColor;
    public int backgroundColor;
    public int ballRadius;
    /**
     * Y of the last touch; the wave, the ball and the enlarged letter are all centred on it.
     */
    public int touchY;
    public int viewWidth;
    public int viewHeight;
    /**
     * Size of the wave; the touch strip is 2 * radius wide and the wave spans 3 * radius above and
     * below touchY.
     */
    public int radius;

    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        float currentYPosition = event.getY();
        float currentXPosition = event.getX();
        previousIndex = selectedIndex;
        // Example: y 150 in a 540 px view with 27 letters gives 150 / 540 * 27 = 7.5, truncated to
        // row 7; touches above or below the rows give indexes out of range, which are checked
        // before use.
        currentIndex = (int) (currentYPosition / viewHeight * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: width 120 and radius 20 refuse downs at x < 80; returning false means
                // the view gets no more events of that gesture.
                if (currentXPosition < viewWidth - 2 * radius) {
                    return false;
                }
                touchY = (int) currentYPosition;
                // Animating from the current progress lets a new touch reverse a collapse already
                // running without a jump.
                animateProgress(progress, 1.0f);
                return true;
            case MotionEvent.ACTION_MOVE:
                touchY = (int) currentYPosition;
                // The listener is called only when the row changes and lies inside the list;
                // out-of-range rows keep the last selection.
                if (previousIndex != currentIndex) {
                    if (currentIndex >= 0 && currentIndex < letters.size()) {
                        selectedIndex = currentIndex;
                        if (listener!= null) {
                            listener.onLetterSelected(letters.get(selectedIndex));
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateProgress(progress, 0);
                // Selection is cleared at once, so the chosen letter disappears while the wave is
                // still collapsing.
                selectedIndex = -1;
                return true;
            default:
                return true;
        }
    }

    public List<String> getLetters() {
        // Returns the list held by the view itself.
        return letters;
    }

    public OnTouchLetterChangeListener listener;
    public List<String> letters;
    public int currentIndex;
    public int previousIndex;
    /**
     * -1 means no letter is selected.
     */
    public int selectedIndex = -1;
    public int padding;
    public float textSize;
    public float largeTextSize;
    public int itemHeight;
    public float fontHeight;
    /**
     * Baseline of the selected row, set by drawLetters and read by drawChosenLetter.
     */
    public float currentLetterY;
    /**
     * Expansion of the wave and ball, from 0 (hidden) to 1 (fully out).
     */
    public float progress;
    /**
     * Set by drawBall and read by drawChosenLetter, so the ball must be drawn first.
     */
    public float ballX;
    public float letterX;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Defaults come from resources and are then overridden by any XML attributes; the size, radius
     * and ball radius attributes are read as plain numbers through getFloat and getInt, not as
     * dimensions.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        //添加字母索引表
        letters = Arrays.asList(context.getResources().getStringArray(MiscRes.waveSideBarLetters));
        textColor = Color.parseColor("#FFBFBFBF");
        backgroundColor = Color.parseColor("#FF313131");
        chooseTextColor = context.getResources().getColor(android.R.color.white);
        textSize = context.getResources().getDimensionPixelSize(DimenIds.textSize_sidebar);
        largeTextSize = context.getResources().getDimensionPixelSize(DimenIds.large_textSize_sidebar);
        padding = context.getResources().getDimensionPixelSize(DimenIds.textSize_sidebar_padding);
        radius = context.getResources().getDimensionPixelSize(DimenIds.radius_sidebar);
        ballRadius = context.getResources().getDimensionPixelSize(DimenIds.ball_radius_sidebar);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, StyleIds.WaveSideBarView);
            textColor = array.getColor(StyleIds.WaveSideBarView_sidebarTextColor, textColor);
            chooseTextColor = array.getColor(StyleIds.WaveSideBarView_sidebarChooseTextColor, chooseTextColor);
            textSize = array.getFloat(StyleIds.WaveSideBarView_sidebarTextSize, textSize);
            largeTextSize = array.getFloat(StyleIds.WaveSideBarView_sidebarLargeTextSize, largeTextSize);
            backgroundColor = array.getColor(StyleIds.WaveSideBarView_sidebarBackgroundColor, backgroundColor);
            radius = array.getInt(StyleIds.WaveSideBarView_sidebarRadius, radius);
            ballRadius = array.getInt(StyleIds.WaveSideBarView_sidebarBallRadius, ballRadius);
            array.recycle();
        }
        // textPaint is not set up here; the draw methods reset and configure it each time.
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        chosenTextPaint.setAntiAlias(true);
        chosenTextPaint.setColor(chooseTextColor);
        chosenTextPaint.setStyle(Paint.Style.FILL);
        chosenTextPaint.setTextSize(largeTextSize);
        chosenTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Example: with top -40 and bottom 10, -10 + 40 gives a fontHeight of 30.
        fontHeight = Math.abs(-fontMetrics.bottom - fontMetrics.top);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int listHeight = (int) (height - padding - fontHeight);
        // Example: height 800, padding 10, fontHeight 30, no view padding and 26 letters give (800
        // - 10 - 30) / 26 = 29; an empty letter list makes this divide by zero.
        int itemHeight = (listHeight - getPaddingTop() - getPaddingBottom()) / letters.size();
        this.itemHeight = (int) (fontHeight + padding);
        // The row is fontHeight + padding (40 in the example) unless that would overflow, so the
        // example uses 29 and the view becomes 29 * 26 = 754 px tall.
        this.itemHeight = Math.min(itemHeight, this.itemHeight);
        viewHeight = this.itemHeight * letters.size() + getPaddingBottom() + getPaddingTop();
        // The height is forced to fit the rows exactly, whatever the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
        viewWidth = getMeasuredWidth();
        // Letters are centred textSize * 1.4 in from the right edge.
        letterX = viewWidth - textSize * 1.4f;
    }

    /**
     * Order matters: drawLetters sets currentLetterY and drawBall sets ballX before
     * drawChosenLetter uses them.
     */
    @Override public void onDraw(Canvas canvas) {
        drawLetters(canvas);
        drawWave(canvas);
        drawBall(canvas);
        drawChosenLetter(canvas);
    }

    public final void drawChosenLetter(Canvas canvas) {
        if (selectedIndex != -1) {
            textPaint.reset();
            textPaint.setColor(chooseTextColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(letters.get(selectedIndex), letterX, currentLetterY, textPaint);
            // The enlarged letter appears only when progress reaches 0.9, centred in the ball at
            // touchY.
            if (progress >= 0.9f) {
                String letter = letters.get(selectedIndex);
                float y = touchY + Math.abs(-chosenTextPaint.getFontMetrics().bottom - chosenTextPaint.getFontMetrics().top) / 2;
                canvas.drawText(letter, ballX, y, chosenTextPaint);
            }
        }
    }

    public final void drawLetters(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            textPaint.reset();
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Example: rows of 29, fontHeight 30, no top padding and i = 2 give 58 + 14 + 15 = 87,
            // where 29 / 2 is integer division.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 + fontHeight / 2;
            // The selected row is skipped here and drawn in the chosen colour by drawChosenLetter.
            if (i == selectedIndex) {
                currentLetterY = y;
            } else {
                canvas.drawText(letters.get(i), letterX, y, textPaint);
            }
        }
    }

    public final void drawWave(Canvas canvas) {
        wavePath.reset();
        // The path runs down the right edge from 3 * radius above touchY to 3 * radius below; the
        // bulge reaches viewWidth - 1.8 * radius * progress at touchY, and at progress 0 every x
        // equals viewWidth, so nothing shows.
        wavePath.moveTo(viewWidth, touchY - 3 * radius);
        wavePath.quadTo(viewWidth, touchY - 2 * radius, (int) (viewWidth - radius * Math.cos(Math.PI / 4) * progress),
                (int) (touchY - 2 * radius + radius * Math.sin(Math.PI / 4)));
        wavePath.quadTo((int) (viewWidth - radius * 1.8f * Math.sin(Math.PI / 2) * progress), touchY,
                (int) (viewWidth - radius * Math.cos(Math.PI / 4) * progress),
                (int) (touchY + 2 * radius - radius * Math.cos(Math.PI / 4)));
        wavePath.quadTo(viewWidth, (touchY + 2 * radius), viewWidth, (touchY + 2 * radius) + radius);
        wavePath.close();
        canvas.drawPath(wavePath, backgroundPaint);
    }

    public final void drawBall(Canvas canvas) {
        // Example: width 120, radius 20 and ball radius 24 put ballX at 144 (off the right edge)
        // at progress 0 and at 56 at progress 1.
        ballX = viewWidth + ballRadius - (2 * radius + 2 * ballRadius) * progress;
        ballPath.reset();
        ballPath.addCircle(ballX, touchY, ballRadius, Path.Direction.CW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Path.op exists only from KitKat, so older versions draw the whole circle without
            // cutting out the part the wave covers.
            ballPath.op(wavePath, Path.Op.DIFFERENCE);
        }
        ballPath.close();
        canvas.drawPath(ballPath, backgroundPaint);
    }

    /**
     * Cancelling and removing the old listeners first keeps an earlier animation from still
     * updating progress.
     */
    public final void animateProgress(float... values) {
        if (animator == null) {
            animator = new ValueAnimator();
        }
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.setFloatValues(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // When the expansion reaches exactly 1, the row from the last touch event is
                // selected, so a touch with no movement still selects a letter.
                if (progress == 1.0) {
                    if (previousIndex != currentIndex) {
                        if (currentIndex >= 0 && currentIndex < letters.size()) {
                            selectedIndex = currentIndex;
                            if (listener!= null) {
                                listener.onLetterSelected(letters.get(currentIndex));
                            }
                        }
                    }
                }
                invalidate();
            }
        });
        animator.start();
    }

    public void setLetters(List<String> letters) {
        // Row height and view height depend on the letter count, so they are measured again.
        this.letters = letters;
        requestLayout();
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the letter's text each time the selected letter changes.
     */
    public interface OnTouchLetterChangeListener {
        void onLetterSelected(String letter);
    }
}
