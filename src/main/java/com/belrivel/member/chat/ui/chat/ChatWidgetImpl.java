/*
 * Builds the chat home screen: a pull-to-refresh list of forum articles whose header holds an
 * image banner and a horizontal row of topics, under a toolbar that fades in as the header scrolls
 * away. initView must run first, because it creates the adapters, banner and toolbar that
 * showTopics, showBanners, showArticles and appendArticles later fill with results. Taps on
 * articles, topics, banners and the search, friends and session icons each build an ARouter route
 * and navigate with the widget's context. The refresh and load-more listeners go straight to the
 * refresh layout, so the caller decides when data is fetched.
 */
package com.belrivel.member.chat.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.c_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ChatBannerResult;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.TopicListResult;
import com.belrivel.member.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChatWidgetImpl extends SimpleWidget implements ChatWidget {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private TopicAdapter topicAdapter;
    private ArticleMultiAdapter articleAdapter;
    private Banner banner;
    private EditText searchEdit;
    private View toolbar;
    /**
     * Last result passed to showTopics; onTopicItemClick looks up positions in it, so it must
     * match what topicAdapter displays.
     */
    private TopicListResult topicList;

    /**
     * Holds the status bar mode the scroll listener last set, so c_2.b is called only when alpha
     * crosses 0.5, not on every scroll event.
     */
    private boolean statusBarDark = false;

    @Override
    public void initView(View viewRoot) {
        searchEdit = (EditText) viewRoot.findViewById(R.id.search_et);
        // Not focusable, so a tap fires onSearchClick and opens the search screen instead of
        // starting text entry here.
        searchEdit.setFocusable(false);

        viewRoot.findViewById(R.id.search_et).setOnClickListener(this::onSearchClick);
        refreshLayout = (SmartRefreshLayout) viewRoot.findViewById(R.id.srf_home_list);
        refreshLayout.b(true);
        viewRoot.findViewById(R.id.icon_sdv).setOnClickListener(this::onFriendsClick);
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.rv_chat_content);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; showArticles supplies the first page.
        articleAdapter = new ArticleMultiAdapter(null);
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this::onForumItemClick);

        // Inflated without a parent and added as the article list's header, so the banner and
        // topic row scroll with the articles; both are looked up in this view rather than
        // viewRoot.
        View headView = View.inflate(context, R.layout.fragment_chat_head, null);
        initToolbar(viewRoot);
        initBanner(headView);
        articleAdapter.addHeaderView(headView);

        // This local RecyclerView shadows the topicList field only inside initView.
        RecyclerView topicList = headView.findViewById(R.id.rv_chat_topic);
        topicAdapter = new TopicAdapter(R.layout.item_topic);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.b(LinearLayoutManager.HORIZONTAL);
        topicList.setLayoutManager(layoutManager1);
        topicList.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(this::onTopicItemClick);

        viewRoot.findViewById(R.id.iv_chat_session).setOnClickListener(this::onSessionClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_new;
    }

    @Override
    public void showTopics(TopicListResult topicList) {
        // Stored before the adapter is updated, so item taps index into the same list the adapter
        // now shows.
        this.topicList = topicList;
        refreshLayout.g();
        topicAdapter.setNewData(topicList.getDatas());
    }


    private void onTopicItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from topicAdapter, which shows topicList.getDatas(), so the index lines
        // up with that list.
        TopicListResult.DatasBean bean = topicList.getDatas().get(position);
        ARouter.getInstance().build("/chat/topic")
                .withString("plateId", bean.getForumPlateId())
                .withString("plateName", bean.getForumPlateName())
                .navigation(context);
    }

    /**
     * The loader casts each path to Uri, which matches showBanners passing Uri objects; any other
     * path type would throw ClassCastException.
     */
    private void initBanner(View view) {
        banner = view.findViewById(R.id.banner);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setImageURI((Uri) path);
            }

            @Override
            public ImageView createImageView(Context context) {
                // Returning a SimpleDraweeView means setImageURI in displayImage loads the image
                // through Fresco.
                SimpleDraweeView sdv = new SimpleDraweeView(context);
                return sdv;
            }
        });
    }

    @Override
    public void setRefreshListener(b_2 listener) {
        // Both listener setters call overloads of a on the refresh layout, picked by the listener
        // type b_2 or d_2.
        refreshLayout.a(listener);
    }

    @Override
    public void setLoadMoreListener(d_2 listener) {
        refreshLayout.a(listener);
    }

    @Override
    public void showArticles(List<ForumInfoResult.Data> data) {
        refreshLayout.g();
        refreshLayout.f(data != null);
        // A page of fewer than 10 items is treated as the last one: 7 articles call i(), while 10
        // or more, or null, do not.
        if (data != null && data.size() < 10) {
            refreshLayout.i();
        }

        articleAdapter.setNewData(data);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fade the toolbar in while the header scrolls away; switch the status bar mode at half opacity
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Alpha is 1 once the header at adapter position 0 is no longer the first visible
                // item; while it is, alpha grows with how far its top has moved up.
                int firstPosition = layoutManager.n();
                float alpha;
                if (firstPosition == 0) {
                    View firstView = layoutManager.c(firstPosition);
                    int top = firstView.getTop();
                    // Example: if a_2.a(210.0F) returns 630 and the toolbar is 180 tall, threshold
                    // is 450; a header top of -225 gives alpha 0.5 and a background alpha of 127,
                    // while a top of -500 gives about 1.11 and takes the solid white branch.
                    int threshold = a_2.a(210.0F) - toolbar.getHeight();
                    alpha = 1f * Math.abs(top) / threshold;
                } else {
                    alpha = 1f;
                }

                // Only between 0.1 and 1 is a partly white background applied and the status bar
                // flag checked.
                if (alpha < 0.1f) {
                    toolbar.setBackground(null);
                } else if (alpha >= 1f) {
                    toolbar.setBackgroundColor(Color.WHITE);
                } else {
                    toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
                    if (alpha >= 0.5f && !statusBarDark) {
                        c_2.b(context, true);
                        statusBarDark = true;
                    }
                    if (alpha < 0.5 && statusBarDark) {
                        c_2.b(context, false);
                        statusBarDark = false;
                    }
                }
            }
        });
    }

    private void initToolbar(View viewRoot) {
        toolbar = viewRoot.findViewById(R.id.toolbar);
        toolbar.setBackground(null);
        // Extend the toolbar below the status bar
        int statusBarHeight = c_2.a();
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(a_2.a(2.0F));
        }
    }

    @Override
    public void appendArticles(List<ForumInfoResult.Data> data) {
        // Fewer than 10 items ends paging on both the refresh layout and the adapter; a full page
        // or null marks the load finished and passes data != null to g, and only non-null data is
        // appended.
        if (data != null && data.size() < 10) {
            refreshLayout.i();
            articleAdapter.loadMoreEnd();
        } else {
            articleAdapter.loadMoreComplete();
            refreshLayout.g(data != null);
        }
        if (data != null) {
            articleAdapter.addData(data);
        }
    }

    private void onForumItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's own data, so the index stays right after appendArticles adds
        // pages.
        ForumInfoResult.Data bean = (ForumInfoResult.Data) adapter.getData().get(position);
        ARouter.getInstance().build("/chat/forum/info")
                .withParcelable("data", bean)
                .navigation(context);
    }

    @Override
    public void showBanners(List<ChatBannerResult.DatasBean> list) {
        // g() runs before the empty check, so it is called even with no banners; an empty or null
        // list leaves the previous images in place.
        refreshLayout.g();
        if (list == null || list.size() == 0) {
            return;
        }
        List<Uri> images = new ArrayList<>();
        for (ChatBannerResult.DatasBean bean : list) {
            images.add(Uri.parse(bean.getPosterImg()));
        }
        banner.update(images);
        // The listener captures this list, so click positions map to the same beans whose images
        // were just shown.
        banner.setOnBannerListener(position -> onBannerClick(list, position));
    }

    private void onBannerClick(List<ChatBannerResult.DatasBean> list, int position) {
        ChatBannerResult.DatasBean bean = list.get(position);
        // Banners without a link do nothing; linked ones open the browser fragment in the fragment
        // container, with the link as URL and the poster name as TITLE.
        if (!TextUtils.isEmpty(bean.getPosterLink())) {
            Bundle data = new Bundle();
            data.putString("URL", bean.getPosterLink());
            data.putString("TITLE", bean.getPosterName());
            ARouter.getInstance().build("/news/fragmentcontainer")
                    .withString("FRAGMENT_NAME", "/main/browser")
                    .withBundle("data", data)
                    .navigation(context);
        }
    }

    private void onSearchClick(View view) {
        ARouter.getInstance().build("/chat/search/content").navigation(context);
    }

    private void onFriendsClick(View view) {
        ARouter.getInstance().build("/chat/friends").navigation(context);
    }

    private void onSessionClick(View view) {
        ARouter.getInstance().build("/chat/session").navigation(context);
    }
}
