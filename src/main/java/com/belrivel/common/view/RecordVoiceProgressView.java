/*
 * Draws a circular recording indicator: a grey track ring, a blue arc filled clockwise from the
 * top in proportion to progress, a time label below the centre and one of six recording icons in
 * the middle. Callers push state through updateProgress, which stores all three values and
 * redraws. onSizeChanged must run before drawing because it sets the centre, the arc bounds and
 * the shared icon bounds. Sizes are given in pt and converted to pixels with AdaptScreenUtils.
 */
package com.belrivel.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.common.R;
import com.blankj.utilcode.util.AdaptScreenUtils;

public class RecordVoiceProgressView extends View {

    public Paint ringPaint;
    public Paint textPaint;
    /**
     * Ring radius in pixels; fixed at 60 pt in init, not taken from the view size.
     */
    public int radius;
    public int centerX;
    public int centerY;
    public int trackColor = Color.rgb(204, 204, 204);
    public int progressColor = Color.rgb(76, 164, 255);
    public RectF ringBounds;
    public String timeText = "0s";
    /**
     * Fraction of a full turn drawn by the arc. For example, 0.25 sweeps 90 degrees.
     */
    public float progress = 0;
    public Drawable[] recordingIcons;
    /**
     * Index into recordingIcons, so it must be 0 to 5.
     */
    public int iconIndex;
    public ValueAnimator animator;

    public RecordVoiceProgressView(Context context) {
        this(context, null);
    }

    public RecordVoiceProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVoiceProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets up paints, ring radius and the six icon frames. Icon bounds are assigned later, in
     * onSizeChanged.
     */
    public final void init(Context context) {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeWidth(AdaptScreenUtils.pt2Px(4.0F));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        radius = AdaptScreenUtils.pt2Px(60.0F);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.rgb(153, 153, 153));
        textPaint.setTextSize(AdaptScreenUtils.pt2Px(14.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);

        recordingIcons = new Drawable[]{
                ContextCompat.getDrawable(getContext(), R.drawable.recording_0),
                ContextCompat.getDrawable(getContext(), R.drawable.recording_1),
                ContextCompat.getDrawable(getContext(), R.drawable.recording_2),
                ContextCompat.getDrawable(getContext(), R.drawable.recording_3),
                ContextCompat.getDrawable(getContext(), R.drawable.recording_4),
                ContextCompat.getDrawable(getContext(), R.drawable.recording_5)};
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetProgress();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制背景圆环
        ringPaint.setColor(trackColor);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);

        // 绘制进度圆环
        ringPaint.setColor(progressColor);
        // 270 degrees is the top of the circle, and positive sweeps go clockwise. A progress of
        // 0.5 draws 180 degrees, from the top round to the bottom.
        canvas.drawArc(ringBounds, 270, 360 * progress, false, ringPaint);

        // 绘制文字
        canvas.drawText(timeText, centerX, centerY + 0.7f * radius, textPaint);

        recordingIcons[iconIndex].draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        ringBounds = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
        int width = recordingIcons[0].getIntrinsicWidth();
        int height = recordingIcons[0].getIntrinsicHeight();
        Rect bounds = new Rect();
        // Integer halving drops a pixel on odd sizes: a 45 px icon spans centerX-22 to centerX+22,
        // giving 44 px.
        bounds.left = centerX - width / 2;
        bounds.right = centerX + width / 2;
        bounds.top = centerY - height / 2;
        bounds.bottom = centerY + height / 2;
        for (int i = 0; i < recordingIcons.length; i++) {
            recordingIcons[i].setBounds(bounds);
        }
    }

    /**
     * Replaces all three display values at once and schedules a redraw; each caller supplies the
     * label text.
     */
    public void updateProgress(float progress, String timeText, int iconIndex) {
        this.progress = progress;
        this.timeText = timeText;
        this.iconIndex = iconIndex;
        invalidate();
    }

    /**
     * Resets only when an animator is held: it cancels it, then shows zero progress, "0s" and the
     * first icon. With no animator the display is left as it is.
     */
    public void resetProgress() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            updateProgress(0, "0s", 0);
        }
    }
}
