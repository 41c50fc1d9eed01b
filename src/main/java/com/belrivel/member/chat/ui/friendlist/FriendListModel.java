/*
 * Declares the three network calls the friend list screen needs: loading friends, adding member
 * codes to a group by its code, and creating a named group from member codes.
 */
package com.belrivel.member.chat.ui.friendlist;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.util.List;

public interface FriendListModel extends Model {

    Observable<Result<FriendListResult>> fetchFriends();

    Observable<Result<ApiResponse>> addMembers(List<String> accountList, String groupCode);

    Observable<Result<CreateGroupResult>> createGroup(List<String> accountList, String groupName);
}
