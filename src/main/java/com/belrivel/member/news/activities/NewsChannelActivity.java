/*
 * Shows a paged list of news channels. loadChannels disposes any running request, fetches one
 * page, and replaces the data for page 1 or appends it for later pages; a page of fewer than 10
 * ends loading more. Refresh resets pageIndex to 1, load-more increments it first, and a failed
 * request steps it back. Tapping a channel routes to "/news/article/list".
 */
package com.belrivel.member.news.activities;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseActivity;
import app.network.ApiManager;
import com.belrivel.common.network.ResponseHandler;
import app.network.api.ArticleApi;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.view.BottomLine;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.news.NewsR;
import com.belrivel.member.news.adapter.NewsChannelAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/news/channel")
public class NewsChannelActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private NewsChannelAdapter adapter;

    /**
     * Holds only the latest request. Disposing it before a new load and in onDestroy stops an
     * older response from reaching the adapter.
     */
    private io.reactivex.disposables.Disposable disposable;

    /**
     * Pages start at 1, and page 1 means replace rather than append.
     */
    private int pageIndex =1;

    /**
     * The end-of-list check in onSuccess compares against a literal 10, not this field.
     */
    private int pageSize = 10;

    private SmartRefreshLayout refreshLayout;

    private void loadChannels(int pageIndex,int pageSize) {
        ArticleApi api = ApiManager.getInstance(this).getRetrofitService(ArticleApi.class);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can update the views.
        disposable = api.getChannels(pageIndex,pageSize,new androidx.collection.ArrayMap<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseHandler<NewsChannelResult>()
                {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // pageIndex here is the method argument. Example: load-more asks for page
                        // 3 and fails, so the field returns to 2. A failed page 1 leaves it
                        // unchanged.
                        if (pageIndex > 1) {
                            NewsChannelActivity.this.pageIndex = pageIndex - 1;
                        }
                        // Both are stopped, since either a refresh or a load-more may be running.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(NewsChannelResult newsChannelResult) {

                        // A refresh or the first load replaces the list; later pages append to it.
                        if (pageIndex==1){
                            adapter.setNewData(newsChannelResult.getDatas());
                        }else{
                            adapter.addData(newsChannelResult.getDatas());
                        }

                        refreshLayout.finishRefresh(true);
                        // Example: with 20 channels, page 2 returns 10 and load-more stays on,
                        // then page 3 returns 0, which ends loading more without adding a footer.
                        if (newsChannelResult.getDatas().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if (newsChannelResult.getDatas().size() != 0) {
                                adapter.setFooterView(new BottomLine(NewsChannelActivity.this));
                            }
                        } else {
                            refreshLayout.finishLoadMore(true);
                            // Removes a footer left over from an earlier short page after a
                            // refresh that returns a full one.
                            adapter.removeAllFooterView();
                        }
                    }
                });

    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The channel goes as the block id and name that ArticleListActivity reads.
                NewsChannelResult.DatasBean item = (NewsChannelResult.DatasBean) adapter.getData().get(position);
                ARouter.getInstance().build("/news/article/list")
                        .withString("blockId", item.getId()).withString("blockName", item.getBlockName())
                        .navigation(NewsChannelActivity.this);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page.
                pageIndex=1;
                loadChannels(pageIndex,pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field moves ahead before the request, and onFailure steps it back if the
                // page fails.
                pageIndex++;
                loadChannels(pageIndex,pageSize);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(NewsR.Layouts.activity_news_channel);

        recyclerView = findViewById(NewsR.Ids.rv_news_channel);
        refreshLayout = findViewById(NewsR.Ids.srf_news_channel);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data, so the empty view shows until the first page arrives.
        adapter = new NewsChannelAdapter(NewsR.Layouts.item_news_channel,null);
        adapter.setEmptyView(new EmptyView(this));

        recyclerView.setAdapter(adapter);

        // Loads the first page before the listeners are bound, and the response arrives later on
        // the main thread.
        loadChannels(pageIndex,pageSize);

        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
