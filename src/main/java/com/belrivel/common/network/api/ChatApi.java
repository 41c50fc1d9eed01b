package com.belrivel.common.network.api;

import com.belrivel.common.network.entities.SearchUserResult;

import java.util.Map;

import app.network.ApiResponse;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 查找与添加好友. No path of this interface is in the first commit: they are chosen in the style of
 * the other health-app paths.
 */
public interface ChatApi {

    // 按手机号查找会员
    @GET("health-app/friend/searchUser")
    @Headers("Authorization:token")
    Observable<Result<SearchUserResult>> searchUser(@Query("phone") String phone);

    // 添加好友
    @POST("health-app/friend/addFriend")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> addFriend(@Body Map<String, Object> body);
}
