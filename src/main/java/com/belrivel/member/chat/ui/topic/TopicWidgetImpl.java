/*
 * Binds the topic screen: a title bar, a refresh layout around a RecyclerView backed by
 * ArticleMultiAdapter, and an add button. Tapping an item opens "/chat/forum/info" with that
 * ForumInfoResult.Data as the "data" parcelable. The add button opens "/chat/group/topic" for a
 * result with request code 1, and TopicActivity.onActivityResult handles what comes back. initView
 * must run before the setters, because they use the views and adapter it creates.
 */
package com.belrivel.member.chat.ui.topic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.chat.R;
import com.belrivel.member.chat.ui.chat.ArticleMultiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TopicWidgetImpl extends SimpleWidget implements TopicWidget {
    private CustomTitle titleView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView addButton;
    private ArticleMultiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.title);
        refreshLayout = view.findViewById(R.id.srf_topic);
        refreshLayout.b(false);
        recyclerView = view.findViewById(R.id.recyclerView);
        addButton = view.findViewById(R.id.iv_add_topic);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data until showTopics supplies a list.
        adapter = new ArticleMultiAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        addButton.setOnClickListener(this::onAddClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter's data only ever comes from showTopics, which takes
        // ForumInfoResult.Data lists.
        ForumInfoResult.Data item = (ForumInfoResult.Data) adapter.getData().get(position);
        ARouter.getInstance().build("/chat/forum/info").withParcelable("data", item).navigation(activity);
    }

    private void onAddClick(View view) {
        // Rereads the same "plateId" extra TopicActivity uses, so the add screen targets the plate
        // being shown.
        String plateId = activity.getIntent().getStringExtra("plateId");
        ARouter.getInstance().build("/chat/group/topic").withString("plateId", plateId).navigation(activity, 1);
    }

    @Override
    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener mOnLoadMoreListener) {
        // Binds load-more to recyclerView, so it needs initView to have run.
        adapter.setOnLoadMoreListener(mOnLoadMoreListener, recyclerView);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void setTitle(String title) {
        this.titleView.setMiddle(title);
    }

    @Override
    public void showTopics(List<ForumInfoResult.Data> data) {
        refreshLayout.g();
        // Finishes any pending load-more before the data is swapped, so a page that arrives
        // mid-scroll lets the next one be requested.
        adapter.loadMoreComplete();
        // Receives the same list object TopicActivity keeps appending to.
        adapter.setNewData(data);
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }
}
