/*
 * View contract for the search-user screen: user actions leave as string streams, and search
 * outcomes arrive through showResult and showError.
 */
package com.belrivel.member.chat.ui.searchuser;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.SearchUserResult;

import io.reactivex.Observable;

public interface SearchUserWidget extends Widget {

    void showResult(SearchUserResult result);

    void showError(String message);

    Observable<String> searchSubmits();

    Observable<String> addFriendClicks();

}
