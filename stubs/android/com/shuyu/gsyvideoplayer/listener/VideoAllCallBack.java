/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central; a video
 * player is not rebuilt here). It keeps the player's state and calls back as playback would,
 * without decoding anything.
 */
package com.shuyu.gsyvideoplayer.listener;

/** The player's events, as the app's screens receive them. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onVideoCompleted(String url, Object... objects);

    void onVideoResumed(String url, Object... objects);

    void onVideoError(String url, Object... objects);

    void onVideoStateChanged(String url, Object... objects);
}
