package com.belrivel.member.user.ui.user;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Network calls for the personal page; UserActivity subscribes to each result in initData.
 */
public interface UserModel extends Model {

    j<e_2<ApiResult>> uploadAvatar(String avatarUri);

    j<e_2<ApiResult>> logout();

    j<e_2<UserInfoResult>> getUserInfo();

    j<e_2<UpdateAppResult>> checkAppUpdate();

    j<e_2<MessageCountResult>> getMessageCount();
}
