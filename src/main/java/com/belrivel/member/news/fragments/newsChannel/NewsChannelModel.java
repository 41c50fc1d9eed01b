package com.belrivel.member.news.fragments.newsChannel;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

/**
 * 新闻栏目首页
 */
public interface NewsChannelModel extends Model {
	/**
	 * 获取新闻栏目
	 */
	Observable<Result<NewsChannelResult>> getChannels();

	/**
	 * 获取某个栏目的新闻列表
	 */
	Observable<Result<ArticleListResult>> getArticleList(String blockId, int page,
		int size);

	/**
	 * 获取消息数量
	 */
	Observable<Result<MessageCountResult>> getMessageCount();
}
