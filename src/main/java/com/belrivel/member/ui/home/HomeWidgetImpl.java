/*
 * Builds the member home screen from the fragment_home layout: initView looks up the views and
 * wires a collapsing header, a one-image banner, an article list and click handlers that open
 * other screens through ARouter routes or FragmentContainer. The app bar's scroll state drives the
 * toolbar background, the search field's fade and a status bar flag, while the nested scroll
 * position shows or hides a back-to-top button. A subscription to user-info events swaps the
 * avatar and is released on ON_DESTROY. ON_START and ON_STOP start and stop banner autoplay, so
 * those handlers rely on initView having run first.
 */
package com.belrivel.member.ui.home;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.EventBus;
import com.belrivel.common.utils.ImageLoader2;
import com.belrivel.common.utils.UserHelper;
import com.belrivel.common.view.LastJumpViewPager;
import com.belrivel.member.R;
import com.belrivel.member.news.activities.FragmentContainer;
import com.belrivel.member.news.adapter.ArticleListMultiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页小部件
 */
public class HomeWidgetImpl extends SimpleWidget
        implements HomeWidget {

    /**
     * Remembers the last value passed to BarUtils.b, so the call is made only when the header
     * crosses the half-faded point and not on every offset change.
     */
    private boolean statusBarDark = false;
    private View messageRedDot, bottomLine, scrollUpIcon;
    private EditText searchEditText;
    private ImageView noticeIcon;
    private Banner banner;
    private LastJumpViewPager channelsViewPager;
    private ArticleListMultiAdapter articleAdapter;
    private SmartRefreshLayout refreshLayout;
    private AppBarLayout appBar;
    /**
     * Subscription to user-info events made in initUserIcon, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    public void initView(View rootView) {
        // scrollUpIcon and appBar are looked up before initToolbar runs, because initToolbar
        // attaches a click handler to scrollUpIcon that later uses appBar; calling initToolbar
        // earlier would dereference a null field.
        messageRedDot = rootView.findViewById(R.id.message_red_dot);
        bottomLine = rootView.findViewById(R.id.bottom_line);
        scrollUpIcon = rootView.findViewById(R.id.scroll_up_iv);
        appBar = rootView.findViewById(R.id.app_bar);
        initRefreshLayout(rootView);
        initUserIcon(rootView);
        initToolbar(rootView);
        initChannelEntry(rootView);
        initBanner(rootView);
        initArticleList(rootView);
    }

    private void initRefreshLayout(View rootView) {
        refreshLayout = rootView.findViewById(R.id.srf_home_list);
        refreshLayout.b(false);
    }

    /**
     * Wires the more entry to the channel list and keeps the channels view pager; the banner
     * itself is set up in initChannelEntry.
     */
    private void initBanner(View rootView) {
        rootView.findViewById(R.id.more_layout).setOnClickListener(this::openChannelList);
        channelsViewPager = rootView.findViewById(R.id.channels_viewPager);
    }

    private void initArticleList(View rootView) {
        rootView.findViewById(R.id.more_article_layout).setOnClickListener(this::openArticleList);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts without data, and item clicks read whatever data it holds at click
        // time.
        articleAdapter = new ArticleListMultiAdapter(null);

        articleAdapter.setOnItemClickListener(this::onArticleItemClick);
        recyclerView.setAdapter(articleAdapter);
    }

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every item in the adapter is an ArticleListResult.DatasBean; any other item type
        // would fail this cast.
        ArticleListResult.DatasBean bean = (ArticleListResult.DatasBean) adapter.getData().get(position);
        // The null channel is cast so it is passed as a NewsChannelResult.DatasBean argument.
        FragmentContainer.startArticleDetail(activity, bean.getId(), (NewsChannelResult.DatasBean) null);
    }

    private void initUserIcon(View rootView) {
        noticeIcon = rootView.findViewById(R.id.notice_iv);
        noticeIcon.setOnClickListener(this::openMessages);

        SimpleDraweeView userIcon = rootView.findViewById(R.id.icon_sdv);
        userIcon.setOnClickListener(this::openUserCenter);

        UserInfoResult.Data userInfo = new UserHelper(activity).getUserInfo();
        // An empty or null memberImg falls back to the bundled default avatar; otherwise the
        // stored string is parsed as a URI.
        userIcon.setImageURI(TextUtils.isEmpty(userInfo.memberImg) ?
                ImageLoader2.getResourceUri(R.drawable.default_user_icon) : Uri.parse(userInfo.memberImg));

        // Every UserInfoResult.Data posted later re-checks the avatar, and the lambda keeps the
        // userInfo read above for comparison.
        disposable = EventBus.getDefault().observe(UserInfoResult.Data.class)
                .subscribe(data -> loadMemberImage(userInfo, userIcon, data));

    }

    /**
     * Compares against the image read at setup, not the last one shown, so a new value that is
     * empty or equal to that original leaves the view unchanged.
     */
    private static void loadMemberImage(UserInfoResult.Data userInfo, SimpleDraweeView userIcon, UserInfoResult.Data data) {
        if (!TextUtils.isEmpty(data.memberImg) && !data.memberImg.equals(userInfo.memberImg))
            userIcon.setImageURI(Uri.parse(data.memberImg));
    }

    private void initToolbar(View rootView) {
        final View toolbar = rootView.findViewById(R.id.toolbar);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // The toolbar grows by the status bar height and pads its top by the same amount, so its
        // content keeps its old height below the status bar; for example, 56 px plus 24 px gives
        // 80 px with 24 px top padding.
        params.height += statusBarHeight;
        toolbar.setLayoutParams(params);
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        searchEditText = rootView.findViewById(R.id.search_et);

        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar);
        appBarLayout.a(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout layout, int verticalOffset, State state) {
                switch (state) {
                    case IDLE:
                        // Fraction of the header scrolled away: an offset of -150 with a total
                        // range of 300 gives 0.5, which yields a white background at alpha 127 and
                        // a half-visible search field.
                        float alpha = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                        // reset background color
                        toolbar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));

                        searchEditText.setAlpha(alpha);
                        searchEditText.setVisibility(View.VISIBLE);

                        // The two checks toggle statusBarDark so that BarUtils.b runs once per
                        // crossing of 0.5, in either direction.
                        if (alpha >= 0.5 && !statusBarDark) {
                            BarUtils.b(activity, true);
                            statusBarDark = true;
                        }
                        if (alpha < 0.5 && statusBarDark) {
                            BarUtils.b(activity, false);
                            statusBarDark = false;
                        }
                        break;
                    // Fully expanded: white notice icon, no toolbar background, and a search field
                    // that is hidden but still laid out.
                    case EXPANDED:
                        noticeIcon.setImageResource(R.drawable.icon_notice_white);
                        toolbar.setBackground(null);
                        searchEditText.setAlpha(.0f);
                        searchEditText.setVisibility(View.INVISIBLE);
                        break;
                    // Fully collapsed: dark notice icon, opaque white toolbar and a fully shown
                    // search field.
                    case COLLAPSED:
                        noticeIcon.setImageResource(R.drawable.icon_notice);
                        toolbar.setBackgroundColor(Color.WHITE);
                        searchEditText.setAlpha(1.0f);
                        searchEditText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Made non-focusable so that tapping the search field opens the search screen through the
        // click listener instead of taking text input.
        searchEditText.setFocusable(false);
        rootView.findViewById(R.id.search_et).setOnClickListener(this::openSearch);

        FloatingActionButton searchBtn = rootView.findViewById(R.id.fab);
        searchBtn.setOnClickListener(this::openSearchFromFab);

        NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                this::updateScrollUpButton);

        scrollUpIcon.setOnClickListener(v -> scrollToTopAndExpand(nestedScrollView, v));
    }

    /**
     * Shows the button above 100 and hides it below 50; in between, for example at 75, it keeps
     * its current state, so small scrolls near one threshold don't make it flicker.
     */
    private void updateScrollUpButton(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 100)
            scrollUpIcon.setVisibility(View.VISIBLE);
        else if (scrollY < 50)
            scrollUpIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Expanding the app bar as well as scrolling to 0 returns the header to its EXPANDED look.
     */
    private void scrollToTopAndExpand(NestedScrollView scrollView, View view) {
        scrollView.scrollTo(0, 0);
        appBar.setExpanded(true);
    }

    /**
     * Configures the top banner with a loader that casts each image path to a Uri and shows it in
     * a SimpleDraweeView.
     */
    private void initChannelEntry(View rootView) {
        banner = rootView.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                setImageFromUri(context, path, (ImageView) imageView);
            }

            public void setImageFromUri(Context context, Object path, ImageView imageView) {
                imageView.setImageURI((Uri) path);
            }

            @Override
            public ImageView createImageView(Context context) {
                return new SimpleDraweeView(context);
            }
        });
        //设置图片集合
        List list = new ArrayList();
        // Holds only one bundled image, given as a resource Uri so that the loader's cast to Uri
        // holds.
        list.add(ImageLoader2.getResourceUri(R.drawable.default_banner_1));

        banner.setImages(list);
        //设置延迟时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Layout inflated for this widget; every id looked up in initView must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * The floating button and the search field both open the same search route.
     */
    private void openSearchFromFab(View view) {
        ARouter.getInstance().build("/news/article/search")
                .navigation(activity);
    }

    private void openSearch(View view) {
        ARouter.getInstance().build("/news/article/search")
                .navigation(activity);
    }

    private void openUserCenter(View v) {
        ARouter.getInstance().build("/user/index")
                .navigation(activity);
    }

    private void openMessages(View v) {
        ARouter.getInstance().build("/main/message")
                .navigation(activity);
    }

    private void openArticleList(View view) {
        ARouter.getInstance().build("/news/article/list")
                .navigation(activity);
    }

    /**
     * Channels open through FragmentContainer with a route path rather than directly through
     * ARouter.
     */
    private void openChannelList(View view) {
        FragmentContainer.start(activity, "/news/channel");
    }

    /**
     * Stops avatar updates once the lifecycle is destroyed; the checks skip a subscription that
     * was never made or is already disposed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


    /**
     * Autoplay follows visibility, starting on ON_START and stopping on ON_STOP; banner must
     * already be set by initView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        //开始轮播
        banner.startAutoPlay();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        //结束轮播
        banner.stopAutoPlay();
    }
}
