package com.belrivel.member.chat.ui.friendlist;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import e.a.a.e_2;

import io.a.j;

import java.util.List;

public interface FriendListModel extends Model {

    j<e_2<FriendListResult>> fetchFriends();

    j<e_2<ApiResult>> addMembers(List<String> accountList, String groupCode);

    j<e_2<CreateGroupResult>> createGroup(List<String> accountList, String groupName);
}
