/*
 * Data contract for the search-user screen: a phone-number lookup and a friend request by member
 * code, each delivered as a Retrofit Result stream.
 */
package com.belrivel.member.chat.ui.searchuser;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.SearchUserResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface SearchUserModel extends Model {

    Observable<Result<SearchUserResult>> searchUser(String phone);

    Observable<Result<ApiResponse>> addFriend(String memberCode);

}
