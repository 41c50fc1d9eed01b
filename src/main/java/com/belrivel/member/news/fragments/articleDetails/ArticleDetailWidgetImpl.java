/*
 * Shows one news article's detail screen: its title fields and HTML body in a WebView, a like
 * icon, related articles and an optional audio or video player left to subclasses.
 * showArticleDetail stores the article that sharing, content loading and the reward flow read
 * later, so it must run before those. Sharing parses the article HTML with jsoup for a summary and
 * first image, fetches and shrinks that image through Fresco, then sends a WeChat webpage message.
 * Reading rewards either fire at once or after a lifecycle-bound countdown, and in both cases the
 * article is pushed to rewardSubject, which rewardClicks exposes to subscribers.
 */
package com.belrivel.member.news.fragments.articleDetails;

import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.dialog.ShareDialog;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.utils.ImageLoader2;
import com.belrivel.common.utils.LifecycleTimer;
import com.belrivel.common.utils.ScoreHelper;
import app.util.UserStore;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.R;
import com.belrivel.member.news.activities.FragmentContainer;
import com.belrivel.member.news.adapter.ArticleListMultiAdapter;
import app.news.module.dialog.IntegralDialogFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;

import org.jsoup.nodes.Document;

/**
 *
 * Description: 信息内容页面
 *
 */
public abstract class ArticleDetailWidgetImpl extends SimpleWidget implements ArticleDetailWidget {

    CustomTitle titleBar;

    /**
     * Null until showArticleDetail gets a non-null result; shareArticle guards against null, but
     * sendWebpageMessage, loadContent and onRewardTick read it directly.
     */
    protected ArticleDetailResult.ArticleDetailBean article;

    /**
     * Only set by showChannel and passed on when a related article is opened, so it stays null if
     * showChannel was never called.
     */
    private NewsChannelResult.DatasBean channel;

    private TextView authorView;
    private TextView viceTitleView;
    private RecyclerView relatedList;

    public WebView webView;
    private TextView dateView;
    private ImageView likeIcon;
    private SimpleDraweeView giftView;

    private TextView titleView;

    /**
     * Created in initView and registered as an observer of the activity lifecycle;
     * showArticleDetail starts its countdown with onRewardTick as the per-tick callback.
     */
    private LifecycleTimer rewardTimer;

    /**
     * Appended after the article HTML so it runs once the img and video elements above it exist,
     * forcing each to full width with proportional height.
     */
    private String imageScaleScript = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
            "for(var i = 0; i<imgs.length; i++){" +
            "imgs[i].style.width = '100%';" +
            "imgs[i].style.height = 'auto';" +
            "}" +
            "var videos = document.getElementsByTagName('video');" +
            "for(var i = 0; i<videos.length; i++){" +
            "videos[i].style.width = '100%';" +
            "videos[i].style.height = 'auto';" +
            "}" +
            "</script>";


    // 当前文章的媒体类型
    // 0 没有媒体
    // 1 音频
    // 2 视频
    // 3 音频、视频
    int mediaState = 0;

    /**
     * Emits the article each time a reading reward is granted, either immediately or when the
     * countdown reaches zero.
     */
    private io.reactivex.subjects.PublishSubject<ArticleDetailResult.ArticleDetailBean> rewardSubject = io.reactivex.subjects.PublishSubject.create();

    private IWXAPI wxApi;

    /**
     * Every tick is forwarded to ScoreHelper; only the tick reporting zero seconds left hides the
     * gift icon, shows the score dialog and emits the article.
     */
    private void onRewardTick(int leftSecond) {
        ScoreHelper.onTick(leftSecond);
        if (leftSecond == 0) {
            // 阅读完毕，启动积分
            giftView.setVisibility(View.GONE);
            IntegralDialogFragment.newInstance(article.rewardScore).show(activity.getSupportFragmentManager(), "");
            rewardSubject.onNext(article);
        }
    }

    @Override
    public void initView(View rootView) {
        // Runs first so wxApi is set before the share button can be tapped.
        registerWeChat();

        webView = rootView.findViewById(R.id.web_view);
        // JavaScript must be enabled here or the appended image-scaling script would not run.
        webView.getSettings().setLoadWithOverviewMode(true);//设置 load 的 HTML 的内容是否使用 overview mode ，即概览模式来展示
        webView.getSettings().setJavaScriptEnabled(true);    //是否允许 JavaScript 脚本运行，默认为 false
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        rootView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View sender) {
                ShareDialog sharePopup = new ShareDialog(activity);
                sharePopup.setOnShareListener(new ShareDialog.OnShareListener() {
                    @Override
                    public void onShareSession() {
                        shareArticle(true);
                    }

                    @Override
                    public void onShareTimeline() {
                        shareArticle(false);
                    }
                });
                sharePopup.show();
            }
        });
        authorView = rootView.findViewById(R.id.tv_article_author);
        viceTitleView = rootView.findViewById(R.id.tv_article_vice_title);
        titleView = rootView.findViewById(R.id.tv_article_title);
        dateView = rootView.findViewById(R.id.tv_article_date);
        likeIcon = rootView.findViewById(R.id.iv_article_like);
        relatedList = rootView.findViewById(R.id.rv_related_article);
        titleBar = rootView.findViewById(R.id.title_bar);
        giftView = rootView.findViewById(R.id.gift_sdv);
        ImageLoader2.load(giftView, ImageLoader2.assetUri("gif_gift.gif"));
        // Tapping the animated gift only shows a toast; the reward itself comes from the timer.
        giftView.setOnClickListener(ArticleDetailWidgetImpl::onGiftClick);
        rewardTimer = new LifecycleTimer();
        activity.getLifecycle().addObserver(rewardTimer);
    }

    private static void onGiftClick(View sender) {
        ToastUtils.showShort(R.string.read_scored);
    }

    private void registerWeChat() {
        wxApi =  WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 分享
     */
    private void shareArticle(final boolean isSession) {
        if (! isSession) {
            // Timeline shares need the installed client's reported API level to reach this fixed
            // threshold; session shares skip the check.
            if (wxApi.getWXAppSupportAPI() < 0x21020001) {
                app.util.ToastUtils.showShortToast("系统版本过低");
                return;
            }
        }
        // A null article and unparseable content both lead to the same error toast below.
        final String[] shareContent = article == null ? null : parseShareContent(article.articleContext);
        if (shareContent == null) {
            app.util.ToastUtils.showShortToast("分享内容解析错误");
            return;
        }
        // The lowercase prefix test accepts both http and https sources; relative or data sources
        // fall through to a share without a thumbnail.
        if (shareContent[1] != null && shareContent[1].toLowerCase().startsWith("http")) {
            BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap originBitmap) {
                    // The image is compressed to a 32 KB target before it is attached.
                    byte[] bitmapBytes = originBitmap == null ? null : compressThumbnail(originBitmap, 32 * 1024);
                    // Compression happens inside this callback because Fresco may release the
                    // bitmap once onNewResultImpl returns.
                    sendWebpageMessage(isSession, shareContent[0], bitmapBytes);
                }
                @Override
                protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                    // A failed image fetch still shares the article, just without thumbnail data.
                    sendWebpageMessage(isSession, shareContent[0], null);
                }
            };
            loadThumbnail(shareContent[1], dataSubscriber);
        } else {
            sendWebpageMessage(isSession, shareContent[0], null);
        }
    }

    /**
     * Returns null for null or empty HTML, otherwise a two-element array: the body's plain text
     * cut to 100 characters (a 150-character body keeps its first 100) and the src of the first
     * img with a src attribute, or null when there is none.
     */
    private String[] parseShareContent(String content) {
        if (TextUtils.isEmpty(content))
            return null;
        String[] result = new String[2];
        Document doc = org.jsoup.Jsoup.parse(content);
        //提取标题作为微信分享内容
        String title = doc.body().text();
        if (title == null) {
            title = "";
        }
        //最多100个字
        if (title.length() > 100) {
            title = title.substring(0 , 100);
        }
        LogUtils.d("ArticleShare", title);
        result[0] = title;
        //提取内容中的第1张图片作为微信分享的缩略图
        org.jsoup.select.Elements images = doc.select("img[src]");
        if (images != null && !images.isEmpty()) {
            result[1] = images.first().attr("src");
            LogUtils.d("ArticleShare", result[1]);
        } else {
            result[1] = null;
        }
        return result;
    }

    private void sendWebpageMessage(boolean sendToSession, String title, byte[] thumbnail) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        // The shared link carries the article id and the current user's member code as query
        // parameters.
        wxWebpageObject.webpageUrl = "https://share.example?aid=" + article.id + "&tid=" + UserStore.getUserInfo().memberCode;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = article.articleTitle;
        msg.description = title == null ? "" : title;
        if (thumbnail != null) {
            msg.thumbData = thumbnail;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // True targets a chat session, false the timeline, matching the two share dialog
        // callbacks.
        req.scene = sendToSession ? SendMessageToWX.Req.WXSceneSession: SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId= "YOUR_WECHAT_APP_ID";

        // sendReq returning false covers cases where the request could not be handed off, such as
        // the client being unavailable.
        if (!wxApi.sendReq(req)) {
            Toast.makeText(activity, "调用微信失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts with lossless PNG, then retries as JPEG at quality 100, 90 and so on down to 20 while
     * the output is larger than size; the loop stops when quality reaches 10, so the result can
     * still exceed size.
     */
    private static byte[] compressThumbnail(Bitmap originBitmap, int size) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        originBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 100;
        while (output.toByteArray().length > size && quality != 10) {
            output.reset();
            originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        return output.toByteArray();
    }

    private void loadThumbnail(String url, BaseBitmapDataSubscriber subscriber) {
        Uri uri = Uri.parse(url);
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(
                com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).build(), this);
        // CallerThreadExecutor runs the subscriber callbacks on whichever thread the pipeline
        // delivers the result from.
        dataSource.subscribe(subscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    abstract protected void playVideo(ArticleDetailResult.ArticleVideoBean video);

    @Override
    public void showArticleDetail(ArticleDetailResult details) {
        // Null results are ignored, leaving any previously shown article in place.
        if (details == null || details.datas == null) {
            return;
        }
        this.article = details.datas;
        titleView.setText(article.articleTitle);
        viceTitleView.setText(article.articleViceTitle);
        authorView.setText(article.getArticleAuthor());
        dateView.setText(article.lastModifiedDate);
        loadContent();
        likeIcon.setVisibility(View.VISIBLE);
        likeIcon.setImageResource(article.fabulousFlag ? R.drawable.icon_like : R.drawable.icon_dislike);
        // Video takes precedence; audio is only played when there is no video URL.
        if (article.articleVideo != null && ! TextUtils.isEmpty(article.articleVideo.videoUrl)) {
            playVideo(article.articleVideo);
            mediaState = 2;
            // While video plays the status bar is hidden and the screen is kept on.
            com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(activity, false);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (! TextUtils.isEmpty(article.articleAudio)) {
            playAudio(article.articleAudio, article.articleTitle, article.articleTitleImg);
            // Becomes 1 unless an earlier call already left the state at 2.
            mediaState = mediaState == 2 ? 3 : 1;
        }
        if (details.datas.hasRewardScore()) {
            // A duration of zero grants the reward immediately without showing the gift icon.
            if (details.datas.rewardDuration == 0) {
                // 即刻启动积分
                IntegralDialogFragment.newInstance(article.rewardScore).show(activity.getSupportFragmentManager(), "");
                rewardSubject.onNext(article);
            } else {
                giftView.setVisibility(View.VISIBLE);
                // The duration is multiplied by 60, so a duration of 2 starts the countdown at
                // 120.
                rewardTimer.beginCountdown(60 * article.rewardDuration, this::onRewardTick);
            }
        }
    }

    abstract protected void playAudio(String url, String title, String cover);

    @Override
    public void showLikeResult(ArticleLikeResult result) {
        String msg;
        // The icon follows the server's like state, not the previous icon.
        if (result.getDatas().isIsLike()) {
            likeIcon.setImageResource(R.drawable.icon_like);
            msg = "点赞成功";
        } else {
            likeIcon.setImageResource(R.drawable.icon_dislike);
            msg = "取消点赞";
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void showArticleList(ArticleListResult articles) {
        // Each call replaces the layout manager and adapter rather than updating existing data.
        relatedList.setLayoutManager(new LinearLayoutManager(activity));
        ArticleListMultiAdapter adapter = new ArticleListMultiAdapter(articles.datas);
        relatedList.setAdapter(adapter);
        adapter.setOnItemClickListener((element, view, pos) -> onRelatedItemClick(adapter, element, view, pos));
    }

    private void onRelatedItemClick(ArticleListMultiAdapter adapter, BaseQuickAdapter element, View view, int pos) {
        ArticleListResult.ArticleBean article = adapter.getData().get(pos);
        // Opens the chosen article with the stored channel, then finishes this activity so detail
        // screens do not pile up.
        FragmentContainer.startArticleDetail(activity, article.id, channel);
        activity.finish();
    }

    @Override
    public void showChannel(NewsChannelResult.DatasBean channel) {
        this.channel = channel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_detail;
    }

    @Override
    public Observable<Object> likeClicks() {
        // Emits on each like icon tap; the icon is only made visible once an article is shown.
        return com.jakewharton.rxbinding2.view.RxView.clicks(likeIcon);
    }

    @Override
    public Observable<ArticleDetailResult.ArticleDetailBean> rewardClicks() {
        return rewardSubject;
    }

    public void loadContent() {
        // A null base URL is passed, and the scaling script is appended after the article body.
        webView.loadDataWithBaseURL(null, article.articleContext + imageScaleScript, "text/html", "UTF-8", null);
        parseShareContent(article.articleContext);
    }
}
