package com.belrivel.member.news.fragments.newsChannel;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.api.ArticleApi;
import com.belrivel.common.network.api.MessageApi;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;

import io.a.j;

import java.util.HashMap;

public class NewsChannelModelImpl extends SimpleModel implements NewsChannelModel {
	@Override
	public j<e_2<ArticleListResult>> getArticleList(String blockId, int page, int size) {
		// blockId goes in the extra-parameter map, while page and size are passed as separate
		// arguments.
		ArticleApi service = ApiClient.getInstance(context).create(ArticleApi.class);
		android.support.v4.f.a_2<String, String> params = new android.support.v4.f.a_2<>();
		params.put("blockId", blockId);
		return service.getArticleList(page, size, params)
			.b(io.a.h.a_2.b())
			.a(io.a.a.b.a_2.a());
	}

	@Override
	public j<e_2<MessageCountResult>> getMessageCount() {
		MessageApi service = ApiClient.getInstance(context).create(MessageApi.class);
		// Counts messages for the logged-in member; getUserInfo() must not return null here, or
		// this throws NullPointerException.
		String id = new UserHelper(context).getUserInfo().memberCode;
		return service.getMessageCount(id)
			.b(io.a.h.a_2.b())
			.a(io.a.a.b.a_2.a());
	}

	@Override
	public j<e_2<NewsChannelResult>> getChannels() {
		ArticleApi service = ApiClient.getInstance(context).create(ArticleApi.class);
		// Page 1 with size 9999 fetches the whole channel list in one request, in the same (page,
		// size) order as getArticleList.
		return service.getChannels(1, 9999, new HashMap<String, String>())
			.b(io.a.h.a_2.b())
			.a(io.a.a.b.a_2.a());
	}
}
