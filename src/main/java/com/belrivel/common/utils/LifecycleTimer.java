/*
 * Counts down whole seconds and reports each value to a listener on the main thread, but only
 * while its lifecycle owner is resumed. It must be added as an observer to that lifecycle for the
 * annotated handlers to run. beginCountdown stores the listener and the start value, onPause stops
 * ticking but keeps remainingSeconds, and onResume restarts from that value. onDestroy drops the
 * listener and zeroes the count, so nothing restarts.
 */
package com.belrivel.common.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 跟随lifecycle 生命周期 生死的生命周期 计时器
 */
public class LifecycleTimer implements LifecycleObserver {
    public interface CountdownListener {
        void onTick(int leftSeconds);
    }

    public Disposable subscription;
    public CountdownListener listener;
    public int remainingSeconds;
    /**
     * True between ON_RESUME and ON_PAUSE; a countdown begun while this is false waits for
     * onResume.
     */
    public boolean resumed;
    public Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void resumeCountdown() {
        if (resumed && remainingSeconds > 0) {
            startCountdown(remainingSeconds);
        }
    }

    public void stopCountdown() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        listener = null;
        remainingSeconds = 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        resumed = false;
        stopCountdown();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumed = true;
        if (remainingSeconds > 0) {
            startCountdown(remainingSeconds);
        }
    }

    public void beginCountdown(int seconds, CountdownListener listener) {
        this.listener = listener;
        this.remainingSeconds = seconds;
        if (resumed && seconds > 0) {
            startCountdown(seconds);
        }
    }

    public final void startCountdown(final int leftSeconds) {
        // Any running interval is cancelled first, so only one at a time feeds the listener.
        stopCountdown();
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long t) throws Exception {
                        // interval emits 0 at once, then 1, 2 and so on. Starting from 3, the
                        // listener gets 3, 2, 1, 0, and the timer stops at 0. Because the first
                        // tick is immediate, a restart after resume repeats the value reported
                        // just before the pause.
                        int remain = leftSeconds - t.intValue();
                        remainingSeconds = remain;
                        if (listener != null) {
                            listener.onTick(remain);
                        }
                        if (remain <= 0) {
                            stopCountdown();
                        }
                    }
                });
    }
}
