package com.belrivel.member.user.ui.user;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

/**
 * Network calls for the personal page; UserActivity subscribes to each result in init.
 */
public interface UserModel extends Model {

    Observable<Result<ApiResponse>> uploadAvatar(String avatarUri);

    Observable<Result<ApiResponse>> logout();

    Observable<Result<UserInfoResult>> getUserInfo();

    Observable<Result<UpdateAppResult>> checkAppUpdate();

    Observable<Result<MessageCountResult>> getMessageCount();
}
