package com.belrivel.common.network.api;

import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import java.util.Map;

import app.network.ApiResponse;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 好友与群聊，退出登录. No path of this interface is in the first commit: they are chosen in the style of the
 * other health-app paths.
 */
public interface ApiService {

    // 好友列表
    @GET("health-app/friend/getFriendList")
    @Headers("Authorization:token")
    Observable<Result<FriendListResult>> getFriendList();

    // 创建群聊
    @POST("health-app/group/createGroup")
    @Headers("Authorization:token")
    Observable<Result<CreateGroupResult>> createGroup(@Body Map<String, Object> body);

    // 添加群成员
    @POST("health-app/group/addGroupMembers")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> addGroupMembers(@Body Map<String, Object> body);

    // 退出登录
    @POST("health-authority/account/logout")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> logout();
}
