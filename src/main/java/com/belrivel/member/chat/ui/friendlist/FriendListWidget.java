/*
 * Declares the friend list view. It shows friends, switches into create-group or add-member mode,
 * exposes the selected member codes as streams, and re-enables the confirm button.
 */
package com.belrivel.member.chat.ui.friendlist;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.FriendListResult;

import io.reactivex.Observable;

import java.util.List;

public interface FriendListWidget extends Widget {

    void showFriends(FriendListResult result);

    void enableCreateGroup();

    void enableAddMember();

    void resetConfirmButton();

    Observable<List<String>> createGroupSubject();

    String getGroupName();

    Observable<List<String>> addMemberSubject();
}
