/*
 * Shows and drives an audio player for an article. playAudio reveals the audio layout, sets the
 * title and an optional background image, then builds a VOD player from the URL and starts it. The
 * player's observer feeds buffering and play progress into the seek bar and time labels, and
 * switches the play/stop icons on both the inline and the floating button. Dragging the seek bar
 * seeks by percentage, either button toggles pause and play, and scrolling can show the floating
 * button once the inline one leaves the screen. initView must run before playAudio, because it
 * looks up every view that the player callbacks touch.
 */
package com.belrivel.member.news.fragments.articleDetails;

import android.net.Uri;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.utils.TimeUtils;
import com.belrivel.common.utils.ViewUtils;
import com.belrivel.member.news.NewsR;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.PlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.VodPlayer;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;

/*
 * 资讯音频播放 Widget
 */
public abstract class ArticleDetailAudioWidget extends ArticleDetailWidgetImpl {

    private ViewGroup audioLayout;

    private SimpleDraweeView backgroundView;

    private TextView titleView2;

    private NestedScrollView.OnScrollChangeListener scrollListener = this::onScrollChanged;

    private ImageView playButton, playButtonFloat;

    private TextView currentTimeView, totalTimeView;

    private SeekBar progressBar;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        audioLayout = (ViewGroup) rootView.findViewById(NewsR.Ids.audio_layout);

        backgroundView = (SimpleDraweeView) rootView.findViewById(NewsR.Ids.audio_bg_sdv);

        // 用户在上下滑动过程中，自动把悬浮按钮显示或者隐藏
        ((NestedScrollView) rootView.findViewById(NewsR.Ids.scroll_view)).setOnScrollChangeListener(scrollListener);

        currentTimeView = (TextView) rootView.findViewById(NewsR.Ids.current_time);
        totalTimeView = (TextView) rootView.findViewById(NewsR.Ids.total_time);
        // The placeholder stays until the first onCurrentPlayProgress callback replaces both
        // labels.
        currentTimeView.setText("--:--:--");
        totalTimeView.setText("--:--:--");

        titleView2 = (TextView) rootView.findViewById(NewsR.Ids.audio_title);

        // 主页面播放按钮
        playButton = (ImageView) rootView.findViewById(NewsR.Ids.play_button);
        // 悬浮播放按钮
        playButtonFloat = (ImageView) rootView.findViewById(NewsR.Ids.play_button_float);

        // One listener is shared by both buttons, so the inline and floating buttons toggle the
        // same player in the same way.
        View.OnClickListener listener = this::onGiftClick;
        playButton.setOnClickListener(listener);
        playButtonFloat.setOnClickListener(listener);

        // 播放进度
        progressBar = (SeekBar) rootView.findViewById(NewsR.Ids.audio_progress_bar);
        // The 0–100 range matches the percent values the observer writes into the progress and the
        // secondary progress, and it matches the division by 100 in the seek calculation.
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // player is only assigned in playAudio, so a drag that ends before playback is set
                // up is ignored.
                if (player == null) return;
                // Multiplying before dividing keeps the integer math from truncating: a duration
                // of 200000 at progress 25 gives 200000*25/100 = 50000, whereas doing 25/100 first
                // would give 0.
                player.seekTo(player.getDuration() * seekBar.getProgress() / 100);
            }
        });
    }

    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The floating button's visibility is only recomputed when mediaState, which is held by
        // the superclass, is 1 or 3; in any other state it keeps the visibility it already had.
        if (mediaState == 1 || mediaState == 3) {
            playButtonFloat.setVisibility(ViewUtils.isOutOfScreen(playButton) ? View.VISIBLE : View.GONE);
        }
    }

    private void onGiftClick(View view) {
        // No icon is changed here; the icons follow the player's state callbacks in
        // playerObserver.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    /*
     * 播放音频
     */
    VodPlayer player;

    @Override
    protected void playAudio(String audioUrl, String title, String image) {

        // Without an image, the background view keeps the visibility the layout gave it.
        if (!TextUtils.isEmpty(image)) {
            backgroundView.setVisibility(View.VISIBLE);
            backgroundView.setImageURI(Uri.parse(image));
        }

        audioLayout.setVisibility(View.VISIBLE);
        titleView2.setText(title);
        mediaType = "audioondemand";
        audioUri = Uri.parse(audioUrl);

        // 创建播放器
        VideoOptions options = new VideoOptions();
        options.hardwareDecode = false;
        options.loopCount = -1;
        // The observer registered next is a field set at construction, so it already exists before
        // start() is called.
        player = PlayerManager.buildVodPlayer(context, audioUrl, options);
        player.registerPlayerObserver(playerObserver, true);
        player.start();
    }

    String mediaType;
    Uri audioUri;

    private PlayerObserver playerObserver = new PlayerObserver() {
        @Override
        public void onBuffering(int percent) {
            progressBar.setSecondaryProgress(percent);
        }

        @Override
        public void onCurrentPlayProgress(long progress, long duration, float percent, long networkSpeed) {
            // The int cast truncates, so 42.7 percent shows as 42; the duration label is rewritten
            // on every tick because each callback carries the duration.
            progressBar.setProgress((int) percent);
            totalTimeView.setText(TimeUtils.formatTime(duration));
            currentTimeView.setText(TimeUtils.formatTime(progress));
        }

        @Override
        public void onError(int what, int extra) {
            // Only this one error code produces a toast; every other error is ignored here.
            if (what == -10001) {
                // 播放出错，提示用户
                ToastUtils.showShort("语音解析出错");
            }
        }

        @Override
        public void onStateChanged(StateInfo info) {
            // 播放状态变更回调
            if (info.getState() == LivePlayer.STATE.PREPARING) {
                playButton.setImageResource(NewsR.AudioDrawables.ic_audio_stop);
                playButtonFloat.setImageResource(NewsR.AudioDrawables.ic_audio_stop);

            } else if (info.getState() == LivePlayer.STATE.STOPPED) {
                playButton.setImageResource(NewsR.AudioDrawables.ic_audio_play);
                playButtonFloat.setImageResource(NewsR.AudioDrawables.ic_audio_play);

            } else if (info.getState() == LivePlayer.STATE.PLAYING) {
                playButton.setImageResource(NewsR.AudioDrawables.ic_audio_stop);
                playButtonFloat.setImageResource(NewsR.AudioDrawables.ic_audio_stop);

            } else if (info.getState() == LivePlayer.STATE.PAUSED) {
                playButton.setImageResource(NewsR.AudioDrawables.ic_audio_play);
                playButtonFloat.setImageResource(NewsR.AudioDrawables.ic_audio_play);

            }
        }
    };
}
