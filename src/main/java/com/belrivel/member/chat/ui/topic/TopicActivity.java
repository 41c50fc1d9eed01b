/*
 * Shows one plate's topics in pages of 10. The plate comes from the "plateId" intent extra and the
 * title from "plateName". loadFirstPage resets page to 1 and replaces topics with the server's
 * first page. loadNextPage asks for page + 1 and appends to that same list, so it builds on what a
 * first-page load produced. Pull-to-refresh, and a returning screen that sets a non-empty "topic"
 * extra, both restart from page 1.
 */
package com.belrivel.member.chat.ui.topic;

import android.content.Intent;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@Route(path = "/chat/topic")
public class TopicActivity extends BaseActivity2 {
    private String plateId;
    /**
     * Number of the last page loaded, starting at 1; loadNextPage asks for the one after it.
     */
    private int page;
    /**
     * The list handed to the widget: replaced whole by a first-page load and grown in place by
     * each later page.
     */
    private List<ForumInfoResult.Data> topics;
    /**
     * Recreated by every loadFirstPage, so it holds only subscriptions made since the last
     * first-page load.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected Widget createWidget() {
        return newWidget();
    }

    @Override
    protected Model createModel() {
        return newModel();
    }

    /**
     * The protected factories return the narrow TopicModel and TopicWidget types that every cast
     * in this class relies on.
     */
    protected TopicModel newModel() {
        return new TopicModelImpl();
    }

    protected TopicWidget newWidget() {
        return new TopicWidgetImpl();
    }

    @Override
    protected void init() {
        BarUtils.a(this, Color.TRANSPARENT);
        BarUtils.b(this, true);
        plateId = getIntent().getStringExtra("plateId");
        String plateName = getIntent().getStringExtra("plateName");
        ((TopicWidget) widget).setTitle(plateName);
        loadFirstPage();
        ((TopicWidget) widget).setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        ((TopicWidget) widget).setOnLoadMoreListener(() -> loadNextPage());
    }

    /**
     * Ignores its argument and reloads from page 1, which drops any pages appended before.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    private void loadFirstPage() {
        compositeDisposable = new CompositeDisposable();
        // Set before the request is made, so page is 1 even if this request fails.
        page = 1;
        Disposable subscribe = ((TopicModel) model).fetchArticleList(page, 10, plateId)
                .c(new ApiObserver<ChatArticleListResult>() {

                    @Override
                    protected void onSuccess(ChatArticleListResult entity) {
                        topics = entity.getDatas();
                        ((TopicWidget) widget).showTopics(topics);
                    }
                });
        compositeDisposable.a(subscribe);
    }

    /**
     * The page counter is advanced once the request succeeds. The page size of 10 must match
     * loadFirstPage so that pages line up: after the first page, the next call asks for page 2,
     * which holds items 11 to 20.
     */
    private void loadNextPage() {
        // page advances only on success, so a failed request is retried with the same number: with
        // page at 1, a failed request for page 2 leaves page at 1, and the next scroll asks for 2
        // again.
        Disposable subscribe = ((TopicModel) model).fetchArticleList(page + 1, 10, plateId)
                .c(new ApiObserver<ChatArticleListResult>() {

                    @Override
                    protected void onSuccess(ChatArticleListResult entity) {
                        page += 1;
                        List<ForumInfoResult.Data> datas = entity.getDatas();
                        // A null or empty page ends load-more and leaves the list unchanged,
                        // although page has already been advanced.
                        if (datas == null || datas.size() == 0) {
                            ((TopicWidget) widget).showLoadMoreEnd();
                        } else {
                            // Example with a total of 25: page 1 gives 10 topics, page 2 raises
                            // that to 20 and loading goes on, page 3 adds 5, and 25 >= 25 ends it.
                            topics.addAll(datas);
                            // stop loading more once every topic has been fetched
                            if(topics.size() >= entity.getTotal()) {
                                ((TopicWidget) widget).showTopics(topics);
                                ((TopicWidget) widget).showLoadMoreEnd();
                            } else {
                                ((TopicWidget) widget).showTopics(topics);
                            }
                        }
                    }
                });
        compositeDisposable.a(subscribe);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Reloads for any request or result code, as long as the returned data carries a non-empty
        // "topic" extra.
        if (data != null) {
            String topic = data.getStringExtra("topic");
            if (StringUtils.isNotEmpty(topic)) {
                loadFirstPage();
            }
        }

    }
}
