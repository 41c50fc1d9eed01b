/*
 * Shows one article, routed at /news/article/detail, with an optional episode list, related
 * articles, likes, sharing and reward timers. handleIntent copies the article and block ids from
 * the intent into the DetailViewModel and starts the detail and list loads. On its first call it
 * registers a single articleDetail observer, which starts the reading reward, records a view and
 * starts the first video. Player callbacks drive the video reward: onPrepared starts or resumes
 * the countdown for currentVideo, and onVideoCompleted moves to the next episode through
 * selectVideo. Lifecycle hooks pause, resume and release the player, and the log methods forward
 * to Logger with this activity.
 */
package com.belrivel.member.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.belrivel.common.network.entities.ArticleDetailResult.ArticleDetailBean;
import com.belrivel.common.network.entities.ArticleDetailResult.ArticleVideoBean;
import com.belrivel.common.network.entities.ArticleListResult.ArticleBean;
import com.belrivel.common.utils.LifecycleTimer;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.base2.ViewModelActivity;
import app.ui.adapter.BaseDataAdapter;
import app.dialog.ShareDialog;
import app.util.UserStore;
import app.news.module.LayoutIds;
import app.binding2.ArticleDetailBinding;
import app.news.module.dialog.IntegralDialogFragment;
import app.news.module.data.LogSink;
import app.news.module.data.Logger;

@Route(path = "/news/article/detail")
public class ArticleDetailActivity extends ViewModelActivity<DetailViewModel, ArticleDetailBinding> implements BaseDataAdapter.ItemClickListener, LogSink {

    public LifecycleTimer articleRewardTimer;//阅读获得积分的计时器
    public LifecycleTimer videoRewardTimer;//视频获得积分的计时器
    public ArticleVideoBean currentVideo;//当前的视频对象
    public int currentVideoIndex = 0;//当前选择的视频的index
    /**
     * Keeps handleIntent from adding a second articleDetail observer when onNewIntent runs it
     * again; stacked observers would each start timers and record views for every new value.
     */
    private boolean detailObserved;
    /**
     * Scroll offset in pixels past which a playing video is paused, computed once from 211 pt for
     * the current screen.
     */
    public int scrollThreshold = AdaptScreenUtils.pt2Px(211.0F);

    /**
     * Filled by the router injector and assigned again from the same extras in handleIntent.
     */
    @Autowired(name = "articleId")
    public String articleId;//文章id
    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the superclass teardown; releaseVideo also releases all
        // managed videos and the orientation listener.
        binding.player.releaseVideo();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This activity is reused for another article here, so it returns to the top before
        // handleIntent reloads the content.
        binding.scrollView.fullScroll(View.FOCUS_UP);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.player.pauseVideo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second video list gets grid spacing of 9 pt, converted to pixels, for 5 columns.
        binding.videoList.setHasFixedSize(true);
        binding.videoListSecond.addItemDecoration(new GridSpacingItemDecoration(5, AdaptScreenUtils.pt2Px(9.0F), false));
        binding.title.setRightListener(v -> shareArticle());
        //滚动距离超过视频区域高度后,暂停正在播放的视频
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // pauseIfPlaying acts only in the playing state, so further scroll events past the
            // threshold change nothing once the video is paused.
            if (scrollY > 0 && scrollY > scrollThreshold) {
                binding.player.pauseIfPlaying();
            }
        });

        // Registers this activity for player callbacks: onPrepared, onVideoCompleted,
        // onVideoResumed, onVideoError and onVideoStateChanged.
        binding.player.setVideoAllCallBack(this);

        handleIntent(getIntent());
    }

    //处理传入的intent
    public final void handleIntent(Intent intent) {
        // The extras are read again on every call, so a new intent replaces the article; a missing
        // title leaves the header text unchanged.
        articleId = intent.getStringExtra("articleId");
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            binding.title.setMiddle(title);

        viewModel.articleId = articleId;
        // The related articles come from the block the article was opened from, if any.
        if (intent.hasExtra("blockId")) viewModel.channel = intent.getStringExtra("blockId");

        // An empty or null id shows an error and closes the screen before any request is made.
        if (TextUtils.isEmpty(viewModel.articleId)) {
            showError("文章id不能为空");
            finish();
            return;
        }

        // The activity and view model are bound to the layout before the loads start, so layout
        // expressions can reach them.
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // The detail and related-list requests run independently; their results arrive through
        // articleDetail and articleList.
        viewModel.reloadDetail();
        viewModel.loadArticleList();

        // Only the first call registers the observer. Later intents reuse it, and it fires again
        // when reloadDetail publishes the new article.
        if (detailObserved) return;
        detailObserved = true;
        viewModel.articleDetail.observe(this, data -> {
            // articleDetail is set only by full loads, so the partial reload started by
            // unlockVideo does not restart this timer or record another view.
            if (data != null && data.hasRewardScore()) {
                startArticleRewardTimer(data);
            }
            if (data == null) return;
            if (isLogin()) {
                // A cached response is never reported as a view; only fresh data seen by a
                // logged-in user calls recordView.
                if (!data.fromCache) {
                    viewModel.recordView();
                }
            }

            if (data.hasVideo()) {
                // The first episode plays, so its reward is timed like a picked one.
                currentVideo = data.articleVideoes != null && !data.articleVideoes.isEmpty() ? data.articleVideoes.get(0) : data.articleVideo;
                // The first episode, or articleVideo when there is no list, becomes currentVideo
                // before playback, because onPrepared times the reward for whatever currentVideo
                // holds.
                loadVideo(data.getVideoUrl());
            }
        });
    }

    //开始文章阅读相关的计时
    public final void startArticleRewardTimer(ArticleDetailBean data) {
        // A duration of 0 shows the dialog at once. Otherwise the duration is multiplied by 60, so
        // 2 gives 120, and the dialog appears when the countdown reports index 0.
        if (data.rewardDuration == 0) {
            showRewardDialog(data.rewardScore);
        } else {
            //启动计时器
            if (articleRewardTimer == null) {
                articleRewardTimer = new LifecycleTimer();
            }
            // Removing and then re-adding the timer keeps exactly one lifecycle registration when
            // a later article reuses it.
            getLifecycle().removeObserver(articleRewardTimer);
            getLifecycle().addObserver(articleRewardTimer);
            articleRewardTimer.beginCountdown(data.rewardDuration * 60, index -> {
                if (index == 0) {
                    showRewardDialog(data.rewardScore);
                }
            });
        }
    }

    //显示阅读积分弹窗并上报阅读
    public final void showRewardDialog(int rewardScore) {
        // Guests get neither the dialog nor a read record, and recordRead also returns early when
        // there is no network.
        if (isLogin()) {
            IntegralDialogFragment
                    .newInstance(rewardScore)
                    .show(getSelf().getSupportFragmentManager(), "");
            viewModel.recordRead();
        }
    }

    //点击列表的条目,跳转到详情
    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        if (data instanceof ArticleVideoBean) {
        } else if (data instanceof ArticleBean) {
            // A related article opens a fresh detail screen by route, and this screen finishes, so
            // back does not return to the earlier article.
            ARouter.getInstance()
                    .build("/news/article/detail")
                    .withString("title", ((ArticleBean) data).articleTitle)
                    .withString("articleId", ((ArticleBean) data).id)
                    .navigation(getSelf());
            finish();
        }
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        // Episode taps switch playback; a pre-click on an episode does nothing.
        if (data instanceof ArticleVideoBean) {
            selectVideo(adapter, (ArticleVideoBean) data, position);
        }
    }

    //点击了分享
    public void shareArticle() {

        // Sharing requires a login, a loaded detail with content and a non-empty share title.
        if (!isLogin()) {
            showError("登录后可分享");
            return;
        }

        if (viewModel == null ||
                viewModel.articleDetail == null ||
                viewModel.articleDetail.getValue() == null ||
                TextUtils.isEmpty(viewModel.articleDetail.getValue().articleContext)) {
            showError("文章数据加载异常");
            return;
        }

        // The background parse started by loadDetail may not have finished, so the content is
        // parsed here synchronously when no title exists yet.
        if (TextUtils.isEmpty(viewModel.shareTitle))
            viewModel.parseShareInfo(viewModel.articleDetail.getValue().articleContext);
        if (TextUtils.isEmpty(viewModel.shareTitle)) {
            ToastUtils.showShort("分享内容解析错误");
            return;
        }
        shareArticleWithText(viewModel.shareTitle, viewModel.shareCover);
    }

    /**
     * 分享文章
     *
     * @param shareText  分享标题
     * @param imgUrl     图片地址
     */
    public final void shareArticleWithText(String shareText, String imgUrl) {
        // The share link carries articleId and the user's memberCode as query parameters; the
        // dialog callback toasts success or the returned message.
        String url = "https://share.example?aid=" + articleId + "&tid=" + UserStore.getUserInfo().memberCode;
        ShareDialog.create(title, url, shareText, imgUrl,
                           ((shareResult, message, report) -> {
                               if (shareResult)
                                   ToastUtils.showShort("分享成功");
                               else
                                   ToastUtils.showShort(message);
                           })
        );
    }

    //显示\隐藏评论\选集列表
    public void toggleControls() {
        // The visibility of videoListSecond decides the toggle; commentText is always shown and
        // hidden together with it.
        if (binding.videoListSecond.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            binding.commentText.setVisibility(View.VISIBLE);
            binding.videoListSecond.setVisibility(View.VISIBLE);
        }
    }

    //隐藏评论\选集列表
    public void hideControls() {
        binding.commentText.setVisibility(View.GONE);
        binding.videoListSecond.setVisibility(View.GONE);
    }

    //点击了点赞
    public void likeArticle() {
        viewModel.toggleLike();
    }

    @Override
    public void onBackPressed() {
        // Leaving fullscreen consumes the back press; only outside fullscreen does the activity
        // handle it.
        if (binding.player.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    //加载视频
    public final void loadVideo(String url) {
        binding.player.startPlay(url, title);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtils.a("onPrepared----：" + url);
        // Each prepared video starts or resumes reward timing for currentVideo, so callers set
        // currentVideo before calling loadVideo.
        startVideoRewardTimer();
    }

    //选择视频
    public final void selectVideo(RecyclerView.Adapter adapter, ArticleVideoBean data, int position) {
        //备用adapter
        if (adapter == null) {
            // onVideoCompleted passes null, so autoplay updates the first list's adapter.
            adapter = binding.videoList.getAdapter();
        }
        // A locked episode is refused and its checked flag is cleared; the message depends on the
        // login state.
        if (data.isLocked) {
            showError(isLogin() ? "明天敬请期待" : "请先登录");
            data.checked = false;
            adapter.notifyItemChanged(position);
            return;
        }
        //播放位置不变,不处理
        if (currentVideoIndex == position)
            return;

        //修改选中项
        data.checked = true;
        // Choosing the index that is already playing returned above, so from here the selection
        // really changes.
        adapter.notifyItemChanged(position);
        //修改当前的播放
        viewModel.videoList.get2(currentVideoIndex).checked = false;
        adapter.notifyItemChanged(currentVideoIndex);

        currentVideoIndex = position;
        currentVideo = data;
        // A pick from the second list refreshes the whole first list, scrolls it to the new
        // episode and closes the popup lists.
        if (adapter == binding.videoListSecond.getAdapter()) {
            binding.videoList.getAdapter().notifyDataSetChanged();
            binding.videoList.scrollToPosition(currentVideoIndex);
            //更新弹窗状态
            hideControls();
        }
        loadVideo(currentVideo.videoUrl);
    }

    /**
     * 开始视频奖励计时
     */
    public final void startVideoRewardTimer() {
        // A video without a reward score skips timing entirely.
        if (currentVideo == null || currentVideo.rewardScore == 0)
            return;
        if (videoRewardTimer == null) {
            videoRewardTimer = new LifecycleTimer();
        }
        getLifecycle().removeObserver(videoRewardTimer);
        getLifecycle().addObserver(videoRewardTimer);

        //如果当前Timer的tag和当前视频视频对象不等,证明播放了别的视频,应该重新记时
        //如果当前tag和当前视频相等,在已有计时器的基础上进行继续计算
        if (videoRewardTimer.getTag() != currentVideo) {
            // The tag is compared by reference, so any other object, even a reloaded copy of the
            // same episode, restarts the countdown.
            videoRewardTimer.setTag(currentVideo);
            videoRewardTimer.stopCountdown();

            // A duration of 0 pays at once. Otherwise the reward is paid when the callback reports
            // index 1, unlike the article timer's index 0, and the duration is not multiplied by
            // 60.
            if (currentVideo.getRewardDuration() == 0) {
                //获取积分
                LogUtils.a("获取视频奖励1");
                viewModel.addVideoIntegral(currentVideo);
            } else {
                LogUtils.a("开始计时");
                videoRewardTimer.beginCountdown(currentVideo.getRewardDuration(), index -> {
                    LogUtils.a(index);
                    if (index == 1) {
                        LogUtils.a("获取视频奖励2");
                        viewModel.addVideoIntegral(currentVideo);
                    }
                });
            }
        } else {
            LogUtils.a("恢复计时");
            // When the same video is prepared again, its existing countdown continues instead of
            // starting over from the full duration.
            videoRewardTimer.resumeCountdown();
        }

    }

    @Override
    public void onVideoCompleted(String url, Object... objects) {
        LogUtils.a("播放完成了----：" + url);
        //播放下一个
        if (viewModel.videoList.size2() - 1 > currentVideoIndex) {
            // Autoplay advances only while a later index exists: with 3 episodes, index 1 moves to
            // 2 because 2 > 1, and index 2 stops. A locked next episode is still refused by
            // selectVideo.
            selectVideo(null, viewModel.videoList.get2(currentVideoIndex + 1), currentVideoIndex + 1);
        }
    }

    @Override
    public void onVideoResumed(String url, Object... objects) {
        LogUtils.a(binding.player.getGSYVideoManager().getPlayer().isPlaying() + "--" + binding.player.getCurrentState());
        //界面处于暂停状态(5)时,同步处理底层播放器
        if (binding.player.getCurrentState() == 5 && binding.player.getGSYVideoManager().getPlayer().isPlaying()) {
            binding.player.getGSYVideoManager().getPlayer().pause();
        }
    }

    @Override
    public void onVideoError(String url, Object... objects) {
        LogUtils.a("onPlayError----：" + url);
        // Only a message is shown; playback neither retries nor skips ahead.
        showError("视频解析错误");
    }

    @Override
    public void onVideoStateChanged(String url, Object... objects) {
        // Applies the same paused-state sync as onVideoResumed on every state change.
        LogUtils.a(binding.player.getGSYVideoManager().getPlayer().isPlaying() + "--" + binding.player.getCurrentState());
        //界面处于暂停状态(5)时,同步处理底层播放器
        if (binding.player.getCurrentState() == 5 && binding.player.getGSYVideoManager().getPlayer().isPlaying()) {
            binding.player.getGSYVideoManager().getPlayer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with pauseVideo in onPause, and also clears the paused flag on orientationUtils.
        binding.player.resumeVideo();
    }

    @Override
    public void logEvent(String format, Object... args) {
        // Each log method passes this activity to the Logger method of the same name, with the
        // format and arguments unchanged.
        Logger.logEvent(this, format, args);
    }

    @Override
    public void logDebug(String format, Object... args) {
        Logger.logDebug(this, format, args);
    }

    @Override
    public void logError(String format, Object... args) {
        Logger.logError(this, format, args);
    }

    @Override
    public void logEmergency(String format, Object... args) {
        Logger.logEmergency(this, format, args);
    }

    @Override
    public void logFatal(String format, Object... args) {
        Logger.logFatal(this, format, args);
    }

    @Override
    public void logException(String format, Object... args) {
        Logger.logException(this, format, args);
    }

    @Override
    public void logWtf(String format, Object... args) {
        Logger.logWtf(this, format, args);
    }

    @Override
    public void logTrace(String format, Object... args) {
        Logger.logTrace(this, format, args);
    }

    @Override
    public void logNotice(String format, Object... args) {
        Logger.logNotice(this, format, args);
    }

    @Override
    public void logCritical(String format, Object... args) {
        Logger.logCritical(this, format, args);
    }

    @Override
    public void logWarn(String format, Object... args) {
        Logger.logWarn(this, format, args);
    }

    @Override
    public void logTimed(String format, Object... args) {
        Logger.logTimed(this, format, args);
    }

    @Override
    public void logInfo(String format, Object... args) {
        Logger.logInfo(this, format, args);
    }

    @Override
    public void logMetric(String format, Object... args) {
        Logger.logMetric(this, format, args);
    }

    @Override
    public void logVerbose(String format, Object... args) {
        Logger.logVerbose(this, format, args);
    }

    @Override
    public void logAlert(String format, Object... args) {
        // Like the other LogSink methods, this adds no formatting or filtering of its own.
        Logger.logAlert(this, format, args);
    }

}
