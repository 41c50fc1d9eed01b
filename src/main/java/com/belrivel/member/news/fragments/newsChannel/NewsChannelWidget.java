/*
 * Defines the contract for the channel tabs view. Callers push channels, article pages and the
 * message count in through the show, refresh and loadMore methods. They also subscribe to
 * refreshSignal and loadMoreSignal, which emit the channel whose list the user pulled, so the
 * caller knows which channel to fetch.
 */
package com.belrivel.member.news.fragments.newsChannel;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import io.reactivex.Observable;

import java.util.List;

public interface NewsChannelWidget extends Widget {

	/**
	 * The count only decides whether the dot is shown; the number itself is not displayed.
	 */
	void showMessageDot(int count);

	void showChannels(NewsChannelResult result);

	/**
	 * 刷新新闻列表
	 * @param channel   第几个栏目的新闻
	 * @param articles  加载出来的新闻列表
	 */
	void refreshArticles(NewsChannelResult.DatasBean channel,
		List<ArticleListResult.ArticleBean> articles);


	/**
	 * 追加新闻列表
	 */
	void loadMoreArticles(NewsChannelResult.DatasBean channel,
		List<ArticleListResult.ArticleBean> articles);


	/**
	 * 下拉刷新的产生的信号
	 */
	Observable<NewsChannelResult.DatasBean> refreshSignal();

	/**
	 * 上拉加载更多产生的信号
	 */
	Observable<NewsChannelResult.DatasBean> loadMoreSignal();

}
