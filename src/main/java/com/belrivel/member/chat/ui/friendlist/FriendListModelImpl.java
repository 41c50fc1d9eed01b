package com.belrivel.member.chat.ui.friendlist;

import android.support.v4.f.a_2;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.ApiService;
import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import e.a.a.e_2;

import io.a.j;

import java.util.List;

public class FriendListModelImpl extends SimpleModel implements FriendListModel {

    @Override
    public j<e_2<FriendListResult>> fetchFriends() {
        // The context comes from SimpleModel.
        return ApiClient.getInstance(context)
                .create(ApiService.class)
                .getFriendList()
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ApiResult>> addMembers(List<String> accountList, String groupCode) {
        ApiService service = ApiClient.getInstance(context)
                .create(ApiService.class);

        // Built fresh for each call. "memberCodeList" is the same key createGroup uses.
        a_2<String, Object> param = new a_2<>();
        param.put("groupCode", groupCode);
        param.put("memberCodeList", accountList);

        return service.addGroupMembers(param)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<CreateGroupResult>> createGroup(List<String> accountList, String groupName) {
        ApiService service = ApiClient.getInstance(context).create(ApiService.class);

        // The group is created from its name plus the selected member codes. No group code exists
        // yet.
        a_2<String, Object> param = new a_2<>();
        param.put("groupName", groupName);
        param.put("memberCodeList", accountList);

        return service
                .createGroup(param)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
