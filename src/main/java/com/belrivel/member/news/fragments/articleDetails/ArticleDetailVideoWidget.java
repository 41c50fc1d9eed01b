/*
 * Extends the audio widget with video playback and exposes two event streams that the fragment
 * subscribes to. playVideo shows the texture view, registers a completion observer on the
 * PlayerHelper singleton, starts playback, and then emits the video on the play stream. Completion
 * emits the same video on the reward stream. The player is released when the lifecycle reaches
 * ON_DESTROY.
 */
package com.belrivel.member.news.fragments.articleDetails;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.member.news.R;
import com.netease.neliveplayer.playerkit.PlayerHelper;
import com.netease.neliveplayer.playerkit.sdk.PlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 资讯视频播放 Widget: the article's video plays in the page's texture view through the shared
 * PlayerHelper. Starting it asks for the video's details; playing it to the end earns its reward.
 */
public class ArticleDetailVideoWidget extends ArticleDetailAudioWidget {

    /**
     * A PublishSubject replays nothing, so a video emitted before the fragment subscribes never
     * reaches it.
     */
    private final PublishSubject<ArticleDetailResult.ArticleVideoBean> videoPlaySubject = PublishSubject.create();

    private final PublishSubject<ArticleDetailResult.ArticleVideoBean> videoRewardSubject = PublishSubject.create();

    @Override
    protected void playVideo(ArticleDetailResult.ArticleVideoBean video) {
        AdvanceTextureView videoView = rootView.findViewById(R.id.video_view);
        videoView.setVisibility(View.VISIBLE);
        // Each call registers a fresh observer that holds its own video, so a completion reports
        // the video that observer was created with.
        PlayerHelper.getInstance().registerObserver(new PlayerObserver() {
            @Override
            public void onCompletion() {
                videoRewardSubject.onNext(video);
            }
        }).playVideo(context, video.videoUrl, videoView);
        videoPlaySubject.onNext(video);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void releasePlayer() {
        PlayerHelper.getInstance().release();
    }

    @Override
    public Observable<ArticleDetailResult.ArticleVideoBean> videoPlaySource() {
        return videoPlaySubject;
    }

    @Override
    public Observable<ArticleDetailResult.ArticleVideoBean> videoRewardSource() {
        return videoRewardSubject;
    }
}
