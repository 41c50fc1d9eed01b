package com.belrivel.member.news.fragments.newsChannel;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import e.a.a.e_2;

import io.a.j;

/**
 * 新闻栏目首页
 */
public interface NewsChannelModel extends Model {
	/**
	 * 获取新闻栏目
	 */
	j<e_2<NewsChannelResult>> getChannels();

	/**
	 * 获取某个栏目的新闻列表
	 */
	j<e_2<ArticleListResult>> getArticleList(String blockId, int page,
		int size);

	/**
	 * 获取消息数量
	 */
	j<e_2<MessageCountResult>> getMessageCount();
}
