/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central; a video
 * player is not rebuilt here). It keeps the player's state and calls back as playback would,
 * without decoding anything.
 */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private boolean cacheWithPlay;
    private float speed = 1f;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean value) { return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { cacheWithPlay = value; return this; }
    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean value) { return this; }
    public GSYVideoOptionBuilder setRotateWithSystem(boolean value) { return this; }
    public GSYVideoOptionBuilder setSpeed(float speed) { this.speed = speed; return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setSpeed(speed);
    }
}
