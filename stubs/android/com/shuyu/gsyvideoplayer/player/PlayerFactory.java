/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central; a video
 * player is not rebuilt here). It keeps the player's state and calls back as playback would,
 * without decoding anything.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    static Class<? extends IPlayerManager> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
