/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central; a video
 * player is not rebuilt here). It keeps the player's state and calls back as playback would,
 * without decoding anything.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final SystemPlayerManager player = new SystemPlayerManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public static void releaseAllVideos() {
        INSTANCE.player.playingState(false);
    }

    public static void onPause() {
        INSTANCE.player.playingState(false);
    }

    public static void onResume() {
    }

    /** Leaves full screen if the player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
