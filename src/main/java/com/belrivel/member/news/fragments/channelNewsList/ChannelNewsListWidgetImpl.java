/*
 * Sets up one channel's news list: a vertical RecyclerView backed by an ArticleListMultiAdapter,
 * inside a refresh layout taken from the fragment layout. A tapped row opens the article detail
 * screen with that article's id and the channel field. initView has to run before any tap, because
 * it creates the adapter that onItemClick reads the tapped article from.
 */
package com.belrivel.member.news.fragments.channelNewsList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.member.news.R;
import com.belrivel.member.news.activities.FragmentContainer;
import com.belrivel.member.news.adapter.ArticleListMultiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelNewsListWidgetImpl extends SimpleWidget implements ChannelNewsListWidget {
	private NewsChannelResult.DatasBean channel;
	private ArticleListMultiAdapter adapter;
	private SmartRefreshLayout refreshLayout;

	/**
	 * 点击列表项，显示新闻详情
	 * @param adapter 列表的适配器
	 * @param view 点击的列表项
	 * @param position 点击的列表项的位置
	 */
	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Reads the row from this widget's own adapter field, not the adapter argument; the
		// clicked position indexes that same list.
		ArticleListResult.ArticleBean entity = (ArticleListResult.ArticleBean) ChannelNewsListWidgetImpl.this.adapter.getData().get(position);
		FragmentContainer.startArticleDetail(context, entity.id, channel);
	}

	@Override
	public void initView(View contentView) {
		super.initView(contentView);

		//初始化新闻列表以及它的适配器
		RecyclerView newsRv = contentView.findViewById(R.id.list);
		newsRv.setLayoutManager(new LinearLayoutManager(context));
		// Starts with null data, so the list shows no rows until data is given to the adapter.
		adapter = new ArticleListMultiAdapter(null);
		// The lambda's adapter parameter shadows the field inside the lambda only; onItemClick
		// still reads from the field.
		adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
		newsRv.setAdapter(adapter);

		refreshLayout = contentView.findViewById(R.id.refresh_layout);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_channel_news_list;
	}
}
