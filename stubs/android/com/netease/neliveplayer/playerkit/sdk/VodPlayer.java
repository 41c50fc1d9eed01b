/*
 * Stand-in for the NetEase player SDK's VodPlayer (the SDK is not served): an on-demand player
 * that keeps its state and position and tells its observers of each change; it decodes nothing,
 * so its duration stays 0 and no progress is reported.
 */
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

import java.util.ArrayList;
import java.util.List;

public class VodPlayer {

    public final String url;
    public final VideoOptions options;
    public LivePlayer.STATE state = LivePlayer.STATE.IDLE;
    public long position;
    public AdvanceTextureView renderView;
    private final List<VodPlayerObserver> observers = new ArrayList<>();

    VodPlayer(String url, VideoOptions options) {
        this.url = url;
        this.options = options;
    }

    public void registerPlayerObserver(VodPlayerObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void setupRenderView(AdvanceTextureView view, VideoScaleMode mode) {
        renderView = view;
    }

    /** The first start prepares the source; every start then plays. */
    public void start() {
        if (state == LivePlayer.STATE.IDLE || state == LivePlayer.STATE.STOPPED) {
            changeState(LivePlayer.STATE.PREPARING);
        }
        changeState(LivePlayer.STATE.PLAYING);
    }

    public void pause() {
        if (state == LivePlayer.STATE.PLAYING) {
            changeState(LivePlayer.STATE.PAUSED);
        }
    }

    public void stop() {
        position = 0;
        changeState(LivePlayer.STATE.STOPPED);
    }

    public boolean isPlaying() {
        return state == LivePlayer.STATE.PLAYING;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long msec) {
        position = msec;
        for (VodPlayerObserver observer : new ArrayList<>(observers)) {
            observer.onSeekCompleted();
        }
    }

    private void changeState(LivePlayer.STATE newState) {
        state = newState;
        for (VodPlayerObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(new StateInfo(newState));
        }
    }
}
