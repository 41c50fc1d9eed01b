/*
 * Implements every VodPlayerObserver callback with an empty body, so a subclass overrides only the
 * events it needs and the rest are ignored. An instance can be passed to
 * PlayerHelper.registerObserver, which attaches it to the player when playVideo runs.
 */
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.sdk.NELivePlayer;

public class PlayerObserver implements VodPlayerObserver {

    @Override
    public void onHttpResponseInfo(int httpCode, String serverIp) {

    }

    @Override
    public void onPreparing() {

    }

    @Override
    public void onPrepared(MediaInfo mediaInfo) {

    }

    @Override
    public void onVideoFrameFilter(NELivePlayer.NEVideoRawData neVideoRawData) {

    }

    @Override
    public void onAudioFrameFilter(NELivePlayer.NEAudioRawData neAudioRawData) {

    }

    /**
     * Left empty, so progress updates have no effect unless a subclass overrides this method.
     */
    @Override
    public void onCurrentPlayProgress(long position, long duration, float percent, long curDecPos) {

    }

    @Override
    public void onFirstVideoRendered() {

    }

    @Override
    public void onFirstAudioRendered() {

    }

    /**
     * Error codes are dropped here; a subclass must override this method to react when the player
     * reports an error.
     */
    @Override
    public void onError(int code, int extra) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onSeekCompleted() {

    }

    @Override
    public void onBuffering(int what) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingEnd() {

    }

    @Override
    public void onStateChanged(StateInfo stateInfo) {

    }

    @Override
    public void onNetStateBad() {

    }

    @Override
    public void onAudioVideoUnsync() {

    }

    @Override
    public void onDecryption(int ret) {

    }

    @Override
    public void onHardwareDecoder(int code) {

    }
}
