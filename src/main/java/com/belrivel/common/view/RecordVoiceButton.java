/*
 * Turns press-and-hold on this button into a voice-recording gesture reported through Listener. A
 * press starts recording and a once-per-second countdown. Dragging the finger past the button's
 * edges switches between a keep and a cancel state. Release either reports the recorded duration
 * or cancels. isRecording, isOutside and startTime are shared between onTouchEvent and the timer
 * callback, which is observed on the main thread. Without a listener the view behaves as a plain
 * button.
 */
package com.belrivel.common.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RecordVoiceButton extends AppCompatButton {

    public boolean isRecording;  //标识是否正在录音
    public boolean isOutside;  //标识录音过程中是否移动超出按钮范围
    public long startTime;    //记录开始录音的时间，用于得到录音时长
    /**
     * Receives every recording event; onTouchEvent only runs the recording logic while this is
     * non-null.
     */
    public Listener listener;
    /**
     * Subscription of the countdown started in startTimer; null when no countdown is running.
     */
    public Disposable timerDisposable;
    public Disposable dragDisposable;
    public int maxSpeakSeconds = 60;     //最大录音时间
    public long minSpeakMillis = 500;    //最小录音时间，录音小于这个时间判定为取消录音

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Disposes the countdown if one is live. Calling it twice, or with no timer, does nothing.
     */
    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Stops the countdown so no listener callbacks arrive after the view has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    /**
     * Emits at once and then every second, so the first onCountdown reports maxSpeakSeconds
     * itself. With 60, ticks 0 to 59 report 60 down to 1, and tick 60, one minute after the press,
     * ends the recording.
     */
    public final void startTimer() {
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                int countDown = maxSpeakSeconds - aLong.intValue();
                // Time is up: the recording finishes as if the user had released, with the full
                // maximum as its length.
                if (countDown <= 0) {
                    cancelTimer();
                    if (listener != null) {
                        // The product is computed in int, so 60 gives 60000 ms.
                        listener.onDuration(maxSpeakSeconds * 1000);
                    }
                    // Clearing the flag makes a later ACTION_UP skip the finish/cancel branch, so
                    // the listener is not told twice.
                    isRecording = false;
                } else {
                    if (listener != null) {
                        listener.onCountdown(countDown);
                    }
                }
            }
        });
    }

    /**
     * Handles only the four gesture actions and always passes the event on to the superclass, so
     * pressed state and click handling still work.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:     //按下开始录音
                isRecording = false;
                isOutside = false;
                // startTime starts at 0, so a press is accepted unless it comes within 500 ms of
                // the last accepted start. In that case isRecording stays false and the whole
                // gesture is ignored.
                long currentTime = SystemClock.elapsedRealtime();
                //与上次开始录音间隔不足500毫秒时忽略
                if (currentTime - startTime >= 500) {
                    startTime = currentTime;
                    listener.onStart();
                    isRecording = true;
                    startTimer();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Bounds are checked in the view's own coordinates: x must stay in [0, measured
                // width] and y in [0, measured height].
                if (isRecording || !isOutside) {
                    float mX = event.getX();
                    float mY = event.getY();
                    if (mX > getMeasuredWidth() || mX < 0 || mY > getMeasuredHeight() || mY < 0) {
                        if (dragDisposable != null && !dragDisposable.isDisposed()) {
                            dragDisposable.dispose();
                            dragDisposable = null;
                        }

                        // onOutsideChanged fires only on a change of side: false when the finger
                        // leaves the button, true when it comes back.
                        if (!isOutside && isRecording) {
                            listener.onOutsideChanged(false);
                        }
                        isOutside = true;
                    } else {
                        if (isOutside && isRecording) {
                            listener.onOutsideChanged(true);
                        }
                        isOutside = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:       //松开，根据状态判断是完成录制还是取消录制
                if (isRecording) {
                    cancelTimer();
                    // A release too soon counts as a cancel. With minSpeakMillis 500, letting go
                    // after 300 ms forces isOutside and so calls onCancel.
                    if (SystemClock.elapsedRealtime() - startTime < minSpeakMillis) {
                        isOutside = true;
                    }
                    if (isOutside) {
                        listener.onCancel();
                    } else {
                        listener.onDuration(SystemClock.elapsedRealtime() - startTime);
                    }
                } else {
                    if (dragDisposable != null && !dragDisposable.isDisposed()) {
                        dragDisposable.dispose();
                        dragDisposable = null;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture cancelled by the system always ends an active recording with onCancel,
                // wherever the finger was.
                if (isRecording) {
                    cancelTimer();
                    isRecording = false;
                    listener.onCancel();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setInterval(long ms) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMaxSpeakSeconds(int maxSpeakSeconds) {
        this.maxSpeakSeconds = maxSpeakSeconds;
    }

    public void setMinSpeakMillis(long minSpeakMillis) {
        this.minSpeakMillis = minSpeakMillis;
    }

    public interface Listener {
        void onStart();

        void onDuration(long millis);

        void onCountdown(int seconds);

        void onCancel();

        void onOutsideChanged(boolean inside);
    }
}
