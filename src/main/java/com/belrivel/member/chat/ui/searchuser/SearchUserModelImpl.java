package com.belrivel.member.chat.ui.searchuser;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.ChatApi;
import com.belrivel.common.network.entities.SearchUserResult;

import e.a.a.e_2;

import io.a.a.b.a_2;
import io.a.j;

/**
 * Each call builds a ChatApi from the shared ApiClient using the context provided by SimpleModel.
 */
public class SearchUserModelImpl extends SimpleModel implements SearchUserModel {

    @Override
    public j<e_2<SearchUserResult>> searchUser(String phone) {
        return ApiClient.getInstance(context).create(ChatApi.class)
                .searchUser(phone)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }

    @Override
    public j<e_2<ApiResult>> addFriend(String memberCode) {
        ChatApi apiService = ApiClient.getInstance(context).create(ChatApi.class);
        android.support.v4.f.a_2<String, Object> parameters = new android.support.v4.f.a_2<>();
        // Request body for addFriend: the target member code plus a fixed source type of
        // "Android".
        parameters.put("memberCode", memberCode);
        parameters.put("addSourceType", "Android");
        return apiService.addFriend(parameters)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }

}
