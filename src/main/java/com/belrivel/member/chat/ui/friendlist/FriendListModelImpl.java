/*
 * Implements the friend list calls on the shared Retrofit ApiService, obtained through ApiManager
 * with the model's context. Each call runs on the RxJava io scheduler and delivers on the Android
 * main thread, so subscribers in the activity can touch views directly.
 */
package com.belrivel.member.chat.ui.friendlist;

import androidx.collection.ArrayMap;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.ApiResponse;
import com.belrivel.common.network.api.ApiService;
import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.util.List;

public class FriendListModelImpl extends SimpleModel implements FriendListModel {

    @Override
    public Observable<Result<FriendListResult>> fetchFriends() {
        // The Observable is cold, so the request runs only when the activity subscribes in
        // bindEvents.
        return ApiManager.getInstance(context).getRetrofitService(ApiService.class)
                .getFriendList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ApiResponse>> addMembers(List<String> accountList, String groupCode) {
        ApiService service = ApiManager.getInstance(context).getRetrofitService(ApiService.class);

        // The request body is a map holding groupCode plus memberCodeList, which carries the
        // selected member codes exactly as passed in.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("groupCode", groupCode);
        param.put("memberCodeList", accountList);

        return service.addGroupMembers(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<CreateGroupResult>> createGroup(List<String> accountList, String groupName) {
        ApiService service = ApiManager.getInstance(context).getRetrofitService(ApiService.class);

        // Same shape as addMembers but with groupName in place of groupCode. The activity passes a
        // name that is already trimmed and non-empty.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("groupName", groupName);
        param.put("memberCodeList", accountList);

        return service
                .createGroup(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
