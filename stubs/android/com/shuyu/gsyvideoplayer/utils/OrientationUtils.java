/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central; a video
 * player is not rebuilt here). It keeps the player's state and calls back as playback would,
 * without decoding anything.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Turns the activity to landscape for full screen and back. */
public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private boolean paused;
    private int isLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getIsLand() {
        return isLand;
    }

    public void resolveByClick() {
        isLand = isLand == 1 ? 0 : 1;
        if (activity != null) {
            activity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int backToProtVideo() {
        if (isLand > 0) {
            resolveByClick();
            return 500;
        }
        return 0;
    }

    public void setIsPause(boolean paused) {
        this.paused = paused;
    }

    public void releaseListener() {
    }
}
