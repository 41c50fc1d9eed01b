/*
 * Adapts the GSY standard video player to the article screen. Every constructor runs
 * initVideoView, which hides the title and back button, routes the fullscreen button through an
 * OrientationUtils and applies a fixed option set. The other methods are small steps the host
 * activity calls: pause and resume with the page, release on destroy, leave fullscreen on back,
 * state-gated play toggles, and startPlay.
 */
package com.belrivel.member.news.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频详情播放器
 */
public class DetailPlayer extends StandardGSYVideoPlayer {

    /**
     * Bound to the activity on top when the view is built; used for the fullscreen button, back
     * handling and pause state.
     */
    public OrientationUtils orientationUtils;

    public DetailPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initVideoView();
    }

    public DetailPlayer(Context context) {
        super(context);
        initVideoView();
    }

    public DetailPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    /**
     * 初始化视频播放器
     */
    public void initVideoView() {
        orientationUtils = new OrientationUtils(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), this);
        // Sensor rotation stays off, so the screen rotates only through resolveByClick on the
        // fullscreen button.
        orientationUtils.setEnable(false);

        // 默认隐藏视频的标题
        getTitleTextView().setVisibility(View.GONE);
        // 默认隐藏视频的返回按钮
        getBackButton().setVisibility(View.GONE);
        // 设置全屏按钮的单击监听事件
        if (getFullscreenButton() != null) {
            getFullscreenButton().setOnClickListener(v -> {
                // Rotates only when getIsLand() is not 1, then opens the fullscreen window with
                // both the action bar and status bar flags set to true.
                if (orientationUtils.getIsLand() != 1) {
                    orientationUtils.resolveByClick();
                }
                // 进入全屏模式
                startWindowFullscreen(getContext(), true, true);
            });
        }

        // 播放器参数配置
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
        // Turns on touch gestures and caching while playing, with landscape locked in fullscreen
        // and fullscreen sized by the video. Auto rotation, system rotation, the full animation,
        // the lock button and the Wi-Fi tip are off, and speed is 1.0; build applies all of it to
        // this player.
        optionBuilder.setIsTouchWiget(true);
        optionBuilder.setRotateViewAuto(false);
        optionBuilder.setLockLand(true);
        optionBuilder.setAutoFullWithSize(true);
        optionBuilder.setShowFullAnimation(false);
        optionBuilder.setNeedLockFull(false);
        optionBuilder.setCacheWithPlay(true);
        optionBuilder.setNeedShowWifiTip(false);
        optionBuilder.setRotateWithSystem(false);
        optionBuilder.setSpeed(1.0F);
        optionBuilder.build(this);

    }

    /**
     * 释放视频播放器资源
     */
    public void releaseVideo() {
        // Releases the current player, which may be the fullscreen one, then all managed videos,
        // the orientation listener and finally this view's own player.
        getCurrentPlayer().release();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        release();
    }

    /**
     * 播放页面暂停时调用，暂停视频播放
     */
    public void pauseVideo(){
        // Pauses both at manager level and on the current player, and tells orientationUtils that
        // the page is paused.
        GSYVideoManager.onPause();
        getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
    }

    /**
     * 播放页面恢复时调用，恢复视频播放
     */
    public void resumeVideo(){
        GSYVideoManager.onResume();
        getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
    }

    /**
     * 处理返回键，从全屏返回时返回true
     */
    public boolean handleBackPressed() {
        // Portrait is restored first. Then backFromWindowFull reports whether a fullscreen window
        // was closed, and only in that case does pauseIfCompleted run and the back press count as
        // consumed.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            pauseIfCompleted();
            return true;
        }
        return false;
    }

    public void pauseIfPlaying(){
        // 2: 播放中
        if (getCurrentState() != 2){
            return;
        }
        // clickStartIcon acts like the on-screen play button, so the state check limits it to one
        // state.
        clickStartIcon();
    }

    public void pauseIfCompleted(){
        // 5: 暂停
        if (getCurrentState() != 5){
            return;
        }
        clickStartIcon();
    }

    public void startPlay(String url, String title){
        // setUp with true caches the stream while it plays, and startPlayLogic begins playback;
        // the title goes to the title view that initVideoView hides.
        setUp(url, true, title);
        startPlayLogic();
    }

}
