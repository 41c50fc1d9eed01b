/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central; a video
 * player is not rebuilt here). It keeps the player's state and calls back as playback would,
 * without decoding anything.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private int currentState = CURRENT_STATE_NORMAL;
    private String url;
    private float speed = 1f;
    private VideoAllCallBack callBack;

    /**
     * fullFlag is ignored here, while the library uses it to build a full-screen player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The title, back and full-screen buttons are bare views with no image and no click handling,
     * unlike the library's inflated control layout.
     */
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        titleView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getUrl() {
        return url;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    /**
     * Returns this same view, while the library opens a new player in a full-screen window;
     * likewise getCurrentPlayer always gives this view.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    /** Starts playing the set url: prepared, then playing. */
    public void startPlayLogic() {
        // Reports prepared at once and marks the player as playing, without opening or decoding
        // the url.
        if (url == null || url.isEmpty()) {
            if (callBack != null) callBack.onVideoError(url);
            return;
        }
        if (callBack != null) callBack.onPrepared(url);
        setState(CURRENT_STATE_PLAYING);
    }

    public void startAfterPrepared() {
        if (url != null && currentState != CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PLAYING);
    }

    /** The start button: pauses while playing, resumes while paused. */
    public void clickStartIcon() {
        if (currentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
            if (callBack != null) callBack.onVideoResumed(url);
        }
    }

    /** The video ran to its end. */
    public void onAutoCompletion() {
        setState(CURRENT_STATE_NORMAL);
        if (callBack != null) callBack.onVideoCompleted(url);
    }

    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    private void setState(int state) {
        currentState = state;
        ((SystemPlayerManager) getGSYVideoManager().getPlayer()).playingState(state == CURRENT_STATE_PLAYING);
        if (callBack != null) callBack.onVideoStateChanged(url, state);
    }
}
