/*
 * Implements the search-user calls through the shared Retrofit ChatApi service, which it gets from
 * ApiManager using the inherited context. Both requests run on the IO scheduler and deliver
 * results on the Android main thread, so subscribers can update views directly.
 */
package com.belrivel.member.chat.ui.searchuser;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.ApiResponse;
import com.belrivel.common.network.api.ChatApi;
import com.belrivel.common.network.entities.SearchUserResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class SearchUserModelImpl extends SimpleModel implements SearchUserModel {

    @Override
    public Observable<Result<SearchUserResult>> searchUser(String phone) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the result
        // back to it for the widget's view updates.
        return ApiManager.getInstance(context).getRetrofitService(ChatApi.class)
                .searchUser(phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ApiResponse>> addFriend(String memberCode) {
        ChatApi apiService = ApiManager.getInstance(context).getRetrofitService(ChatApi.class);
        // The request body carries the member code plus a fixed addSourceType value of Android.
        androidx.collection.ArrayMap<String, Object> parameters = new androidx.collection.ArrayMap<>();
        parameters.put("memberCode", memberCode);
        parameters.put("addSourceType", "Android");
        return apiService.addFriend(parameters)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
