package com.belrivel.member.news.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import e.v.a.b_2;
import e.v.a.o.h_2;
import e.v.a.p.a_2;

/**
 * 视频详情播放器
 */
public class DetailPlayer extends a_2 {

    public h_2 orientationUtils;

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
        orientationUtils = new h_2(e.f.a.b.a_2.b(), this);
        orientationUtils.a(false);

        // 默认隐藏视频的标题
        getTitleTextView().setVisibility(View.GONE);
        // 默认隐藏视频的返回按钮
        getBackButton().setVisibility(View.GONE);
        // 设置全屏按钮的单击监听事件
        if (getFullscreenButton() != null) {
            getFullscreenButton().setOnClickListener(v -> {
                if (orientationUtils.b() != 1) {
                    orientationUtils.e();
                }
                // 进入全屏模式
                startWindowFullscreen(getContext(), true, true);
            });
        }

        // 播放器参数配置
        e.v.a.i.a_2 optionBuilder = new e.v.a.i.a_2();
        optionBuilder.b(true);
        optionBuilder.d(false);
        optionBuilder.e(true);
        optionBuilder.a(true);
        optionBuilder.h(false);
        optionBuilder.f(false);
        optionBuilder.c(true);
        optionBuilder.i(false);
        optionBuilder.g(false);
        optionBuilder.a(1.0F);
        optionBuilder.a(this);

    }

    /**
     * 释放视频播放器资源
     */
    public void releaseVideo() {
        getCurrentPlayer().A();
        b_2.y();
        if (orientationUtils != null) {
            orientationUtils.d();
        }
        A();
    }

    /**
     * 播放页面暂停时调用，暂停视频播放
     */
    public void pauseVideo(){
        b_2.w();
        getCurrentPlayer().a();
        if (orientationUtils != null) {
            orientationUtils.b(true);
        }
    }

    /**
     * 播放页面恢复时调用，恢复视频播放
     */
    public void resumeVideo(){
        b_2.x();
        getCurrentPlayer().e();
        if (orientationUtils != null) {
            orientationUtils.b(false);
        }
    }

    /**
     * 处理返回键，从全屏返回时返回true
     */
    public boolean handleBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.a();
        }
        if (b_2.b(getContext())) {
            pauseIfCompleted();
            return true;
        }
        return false;
    }

    /**
     * This only acts in state 2. Any other state returns unchanged, so the scroll listener can
     * call it repeatedly.
     */
    public void pauseIfPlaying(){
        // 2: 播放中
        if (getCurrentState() != 2){
            return;
        }
        R();
    }

    /**
     * This only acts in state 5, the same state the activity's callbacks treat as paused.
     */
    public void pauseIfCompleted(){
        // 5: 暂停
        if (getCurrentState() != 5){
            return;
        }
        R();
    }

    /**
     * Each call sets up the given url and title again before playing. The activity passes its
     * title field.
     */
    public void startPlay(String url, String title){
        setUp(url, true, title);
        E();
        V();
    }

}
