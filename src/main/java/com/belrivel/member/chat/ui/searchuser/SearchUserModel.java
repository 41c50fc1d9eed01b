package com.belrivel.member.chat.ui.searchuser;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.SearchUserResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Data source for the search-user screen. Both calls take the raw string the widget emitted.
 */
public interface SearchUserModel extends Model {

    j<e_2<SearchUserResult>> searchUser(String phone);

    j<e_2<ApiResult>> addFriend(String memberCode);

}
