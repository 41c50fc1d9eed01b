/*
 * Plays a skippable ad video over the home screen and closes it through HomeActivity when playback
 * ends, fails, or the user taps the countdown after nine seconds. showVideo creates the player
 * that the lifecycle callbacks start, pause and release. The player observer writes the countdown
 * text and the canSkip flag that the tap handler reads. Turning the device moves the video
 * container between the overlay and the activity's content root.
 */
package com.belrivel.member.ui.advideo;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.c_2;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.HomeVideoResult;
import com.belrivel.member.R;
import com.belrivel.member.ui.home.HomeActivity;
import com.netease.neliveplayer.playerkit.PlayerHelper;
import com.netease.neliveplayer.playerkit.sdk.PlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.VodPlayer;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

public class AdVideoWidgetImpl extends SimpleWidget implements AdVideoWidget {

    private ViewGroup videoContainer;
    private ViewGroup container;
    private AdvanceTextureView textureView;
    private TextView durationView;
    private VodPlayer player;
    /**
     * Set together with player once a URL is handed over. Resume and stop only act while it is
     * true.
     */
    private boolean hasVideo;
    /**
     * Written by the progress callback and read by the countdown tap. It stays false until
     * playback passes nine seconds.
     */
    private boolean canSkip = false;
    private ImageView centerStartView;

    /**
     * Completion and error both restore portrait before asking HomeActivity to close the ad, so
     * the home screen is not left in landscape.
     */
    private PlayerObserver observer = new PlayerObserver() {
        @Override
        public void onCompletion() {
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).closeAdVideo();
            }
        }

        @Override
        public void onCurrentPlayProgress(long currentPosition, long duration, float bufferPercentage, long yourCacheProgress) {
            super.onCurrentPlayProgress(currentPosition, duration, bufferPercentage, yourCacheProgress);

            // Nine seconds in, the ad becomes skippable. Example: at 3500 of 15000 ms the text
            // shows 11 seconds left and a wait of (9000-3500)/1000+1 = 6, so integer division
            // rounds the wait up to a whole second.
            if (currentPosition >= 9000) {
                canSkip = true;
                durationView.setText((duration - currentPosition) / 1000 + "丨 点击关闭视频");
            } else {
                durationView.setText((duration - currentPosition) / 1000 + "丨 您可在" + ((9000 - currentPosition) / 1000 + 1) + "秒后关闭视频");
                canSkip = false;
            }
        }

        @Override
        public void onError(int what, int extra) {
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).closeAdVideo();
            }
        }
    };

    /**
     * Returning true swallows every touch on the overlay, so nothing beneath it reacts while the
     * ad shows.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Taps are ignored until canSkip turns true.
     */
    private void onSkipClick(View view) {
        if (canSkip) {
            ((HomeActivity) activity).closeAdVideo();

        }
    }

    private void enterFullscreen() {
        // A view can have only one parent, so it is detached before being re-added; otherwise
        // addView would throw.
        if (videoContainer.getParent() != null) {
            ((ViewGroup) videoContainer.getParent()).removeView(videoContainer);
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(videoContainer, params);
        player.setupRenderView(textureView, VideoScaleMode.FIT);

        container.setBackgroundColor(Color.BLACK);
        c_2.a(activity, false);
    }

    private void exitFullscreen() {
        if (videoContainer.getParent() != null) {
            ((ViewGroup) videoContainer.getParent()).removeView(videoContainer);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = com.blankj.utilcode.util.a_2.a(10.0F);
        params.rightMargin = com.blankj.utilcode.util.a_2.a(10.0F);
        container.addView(videoContainer, params);
        player.setupRenderView(textureView, VideoScaleMode.FIT);


        // A translucent dark backdrop is used for the windowed video, unlike the opaque black used
        // in full screen.
        container.setBackgroundColor(Color.parseColor("#90000000"));
        c_2.a(activity, true);
    }

    /**
     * Portrait puts the video back in the overlay and landscape moves it to full screen. Both are
     * skipped while no player exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (player != null) {
                exitFullscreen();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (player != null) {
                enterFullscreen();
            }
        }
    }

    /**
     * This must run before showVideo, because progress callbacks write to durationView.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        container = view.findViewById(R.id.container);
        container.setOnTouchListener((v, event) -> consumeTouch(v, event));
        videoContainer = view.findViewById(R.id.video_container);
        textureView = view.findViewById(R.id.texture_view);

        durationView = view.findViewById(R.id.duration);
        centerStartView = view.findViewById(R.id.center_start);
        durationView.setOnClickListener(v -> onSkipClick(v));

    }

    /**
     * A null result or an empty URL leaves player null, so the lifecycle and orientation handlers
     * do nothing.
     */
    @Override
    public void showVideo(HomeVideoResult result) {
        if (result != null && !TextUtils.isEmpty(result.getVideoUrl())) {
            player = PlayerHelper.getInstance().registerObserver(observer).playVideo(activity, result.getVideoUrl(), textureView);
            hasVideo = true;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_video;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        PlayerHelper.getInstance().release();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (player != null && hasVideo) {
            player.start();
        }
    }

    /**
     * Pausing on stop and restarting on resume keeps the ad from playing in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (player != null && hasVideo) {
            player.pause();
        }
    }
}
