/*
 * Searches forums through the ForumApi Retrofit service. The request runs on the io scheduler and
 * the result arrives on the Android main thread, so subscribers can update views directly.
 */
package com.belrivel.member.chat.ui.searchcontent;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.api.ForumApi;
import com.belrivel.common.network.entities.SearchContentResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class SearchContentModelImpl extends SimpleModel implements SearchContentModel {
    @Override
    public Observable<Result<SearchContentResult>> search(String keyword) {
        // Nothing is sent until the returned Observable is subscribed, which the activity does in
        // search.
        return ApiManager.getInstance(activity).getRetrofitService(ForumApi.class)
                .searchForums(keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
