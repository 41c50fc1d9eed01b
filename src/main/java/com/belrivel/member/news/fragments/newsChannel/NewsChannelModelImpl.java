/*
 * Builds the three network requests the news channel screen uses: the channel list, one channel's
 * page of articles, and the current user's message count. Each method gets its Retrofit service
 * from ApiManager. It returns an Observable that runs the call on the RxJava io scheduler and
 * delivers the Result on the Android main thread, so subscribers can update views directly.
 */
package com.belrivel.member.news.fragments.newsChannel;

import com.belrivel.common.core.SimpleModel;
import app.network.api.ArticleApi;
import app.network.api.MessageApi;
import app.network.ApiManager;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import app.util.UserStore;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.util.HashMap;

public class NewsChannelModelImpl extends SimpleModel implements NewsChannelModel {
	@Override
	public Observable<Result<ArticleListResult>> getArticleList(String blockId, int page, int size) {
		ArticleApi service = ApiManager.getService(ArticleApi.class);
		// blockId is the only filter parameter; page and size are passed to the service as
		// separate arguments.
		androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
		params.put("blockId", blockId);
		return service.queryArticleList(page, size, params)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Result<MessageCountResult>> getMessageCount() {
		MessageApi service = ApiManager.getService(MessageApi.class);
		// The count is keyed by the stored user's memberCode, so a user info object must be stored
		// before this is called, or dereferencing it throws.
		String id = UserStore.getUserInfo().memberCode;
		return service.getMessageCount(id)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Result<NewsChannelResult>> getChannels() {
		ArticleApi service = ApiManager.getService(ArticleApi.class);
		// Asks for page 1 with a page size of 9999 and an empty filter map, so one request covers
		// channel lists of up to 9999 entries.
		return service.getChannels(1, 9999, new HashMap<String, String>())
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}
}
