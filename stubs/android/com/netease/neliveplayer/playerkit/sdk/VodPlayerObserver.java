/*
 * Stand-in for the NetEase player SDK's VodPlayerObserver (the SDK is not served): the player's
 * callbacks.
 */
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.sdk.NELivePlayer;

public interface VodPlayerObserver {
    void onHttpResponseInfo(int httpCode, String serverIp);

    void onPreparing();

    void onPrepared(MediaInfo mediaInfo);

    void onVideoFrameFilter(NELivePlayer.NEVideoRawData videoRawData);

    void onAudioFrameFilter(NELivePlayer.NEAudioRawData audioRawData);

    void onCurrentPlayProgress(long position, long duration, float percent, long cachedPosition);

    void onFirstVideoRendered();

    void onFirstAudioRendered();

    void onError(int code, int extra);

    void onCompletion();

    void onSeekCompleted();

    void onBuffering(int percent);

    void onBufferingStart();

    void onBufferingEnd();

    void onStateChanged(StateInfo stateInfo);

    void onNetStateBad();

    void onAudioVideoUnsync();

    void onDecryption(int ret);

    void onHardwareDecoder(int code);
}
