/*
 * Shows a paged list of articles, limited to one channel when a "block" parcelable extra is
 * present. loadArticles uses the block endpoint when a channel is present, replaces the
 * subscription held in disposable, and on success either replaces the data (page 1) or appends to
 * it. A page with fewer than 10 items ends loading more. Pull-to-refresh resets pageIndex to 1,
 * load-more increments it before the request, and onError steps it back.
 */
package com.belrivel.member.news.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.c_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.BaseActivity;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.api.ArticleApi;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.view.BottomLine;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.news.NewsR;
import com.belrivel.member.news.adapter.ArticleListMultiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import e.a.a.e_2;

import io.a.j;

@Route(path = "/news/article/list")
public class ArticleListActivity extends BaseActivity {

    RecyclerView recyclerView;

    ArticleListMultiAdapter adapter;

    private io.a.b.b_2 disposable;

    /**
     * Pages start at 1, and page 1 means replace rather than append.
     */
    private int pageIndex = 1;

    /**
     * The end-of-list check in onSuccess compares against a literal 10, not this field.
     */
    private int pageSize = 10;

    /**
     * Null when the intent carries no "block" extra, in which case articles from all channels are
     * requested.
     */
    private NewsChannelResult.DatasBean channel;

    private SmartRefreshLayout refreshLayout;

    private void loadArticles(int pageIndex, int pageSize) {
        ArticleApi api = ApiClient.getInstance(this).create(ArticleApi.class);
        // Stays empty unless a channel adds its blockId.
        android.support.v4.f.a_2<String, String> params = new android.support.v4.f.a_2<>();


        j<e_2<ArticleListResult>> receive;
        if (channel != null) {
            params.put("blockId", channel.getId());

            receive = api.getBlockArticles(pageIndex, pageSize, params);
        } else {
            receive = api.getArticles(pageIndex, pageSize, params);
        }

        // Any earlier subscription in disposable is handled before the field is replaced by the
        // new request.
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
        disposable = receive.b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a()).c(new ApiObserver<ArticleListResult>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                refreshLayout.f(false);
                refreshLayout.g(false);

                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                // Inside the observer, pageIndex is the method's argument, not the field. Example:
                // load-more asks for page 3 and fails, so the field goes back to 2 and the next
                // load-more asks for 3 again. A failed page 1 changes nothing.
                if (pageIndex > 1) {
                    ArticleListActivity.this.pageIndex = pageIndex - 1;
                }
                refreshLayout.f(false);
                refreshLayout.g(false);

                adapter.notifyDataSetChanged();

            }

            @Override
            protected void onSuccess(ArticleListResult articleListResult) {

                // Page 1 comes from the first load or a refresh and replaces the list; later pages
                // append to it.
                if (pageIndex == 1) {
                    adapter.setNewData(articleListResult.getDatas());

                } else {
                    adapter.addData(articleListResult.getDatas());
                }

                refreshLayout.f(true);
                // Example: a page of 7 items ends loading more and adds a BottomLine footer. A
                // page of 0 items ends it without a footer.
                if (articleListResult.getDatas().size() < 10) {
                    refreshLayout.i();
                    if (articleListResult.getDatas().size() != 0) {
                        adapter.setFooterView(new BottomLine(ArticleListActivity.this));
                    }
                } else {
                    refreshLayout.g(true);
                    // Removing the footer matters after a refresh that returns a full page
                    // following an earlier last page.
                    adapter.removeAllFooterView();
                }
            }
        });

    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListResult.DatasBean datasBean = (ArticleListResult.DatasBean) adapter.getData().get(position);

                // Passes the current channel, which may be null, along with the article id.
                FragmentContainer.startArticleDetail(ArticleListActivity.this, datasBean.getId(), channel);
            }
        });

        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page.
                pageIndex = 1;
                loadArticles(pageIndex, pageSize);
            }
        });

        refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field moves ahead before the request, and onError steps it back if the page
                // fails.
                pageIndex++;
                loadArticles(pageIndex, pageSize);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c_2.a(this, 0);
        c_2.b(this, true);

        setContentView(NewsR.Layouts.activity_article_list);

        channel = getIntent().getParcelableExtra("block");

        CustomTitle titleView = findViewById(NewsR.Ids.title);

        // Without a channel the title keeps its layout default.
        if (channel != null) {
            titleView.setMiddle(channel.getBlockName());
        }

        recyclerView = findViewById(NewsR.Ids.rv_article_list);
        refreshLayout = findViewById(NewsR.Ids.srf_article_list);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data, so the empty view shows until the first page arrives.
        adapter = new ArticleListMultiAdapter(null);
        adapter.setEmptyView(new EmptyView(this));

        recyclerView.setAdapter(adapter);

        loadArticles(pageIndex, pageSize);

        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
