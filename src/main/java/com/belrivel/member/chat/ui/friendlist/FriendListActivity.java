package com.belrivel.member.chat.ui.friendlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import io.a.j;
import io.a.m;

import java.util.List;

/**
 * Friend picker. The launching intent decides the mode: create a group, add members to an existing
 * group, or plain browsing.
 */
@Route(path = "/chat/friends")
public class FriendListActivity extends BaseActivity2 {

    private String groupCode;
    private io.a.b.a_2 compositeDisposable;

    protected FriendListModel newModel() {
        return new FriendListModelImpl();
    }

    protected FriendListWidget newWidget() {
        return new FriendListWidgetImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.blankj.utilcode.util.c_2.a(this, 0);
        com.blankj.utilcode.util.c_2.b(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Model createModel() {
        return newModel();
    }

    @Override
    protected Widget createWidget() {
        return newWidget();
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        compositeDisposable = new io.a.b.a_2();

        // Once the friend list has loaded, the widget fills one unchecked state per friend.
        io.a.b.b_2 d = ((FriendListModel) model).fetchFriends()
                .c(new ApiObserver<FriendListResult>() {
                    @Override
                    protected void onSuccess(FriendListResult data) {
                        ((FriendListWidget) widget).showFriends(data);
                    }
                });

        compositeDisposable.a(d);

        ((FriendListWidget) widget).addMemberSubject()
                .b(this::addMembers)
                .c(new ApiObserver<ApiResult>() {
                    @Override
                    protected void onSuccess(ApiResult data) {
                        // Goes to the group whose code came in the intent. That is the group the
                        // members were just added to.
                        com.alibaba.android.arouter.d.a_2.a()
                                .a("/chat/group")
                                .withString("groupChatId", groupCode)
                                .navigation(FriendListActivity.this);
                    }
                });

        // The widget disables its confirm button before it emits, so every path that does not
        // navigate away must re-enable it.
        io.a.b.b_2 disposable = ((FriendListWidget) widget).createGroupSubject()
                .b(this::createGroup)
                .c(new ApiObserver<CreateGroupResult>() {
                    @Override
                    protected void onFailure() {
                        super.onFailure();
                        ((FriendListWidget) widget).resetConfirmButton();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        super.onError(code, message);
                        ((FriendListWidget) widget).resetConfirmButton();
                    }

                    @Override
                    protected void onSuccess(CreateGroupResult data) {
                        // Without group data there is nothing to open. The screen stays where it
                        // is.
                        if (data.getDatas() == null) {
                            return;
                        }

                        com.alibaba.android.arouter.d.a_2.a()
                                .a("/chat/group")
                                .withString("groupChatId", data.getDatas().getGroupId())
                                .navigation(FriendListActivity.this);
                    }
                });

        compositeDisposable.a(disposable);
    }

    @Override
    protected void initData() {
        super.initData();
        // Create-group mode takes precedence; no group code is read in that case
        boolean isCreateGroup = getIntent().getBooleanExtra("isCreateGroup", false);
        if (isCreateGroup) {
            ((FriendListWidget) widget).enableCreateGroup();
            return;
        }

        boolean addMember = getIntent().getBooleanExtra("addMember", false);
        // Only read when not creating a group. In create-group mode groupCode stays null, so
        // addMembers never reaches the model.
        groupCode = getIntent().getStringExtra("groupCode");
        if (addMember) {
            ((FriendListWidget) widget).enableAddMember();
        }
    }

    /**
     * The name is read from the widget here, not passed in with the emission. The widget stores
     * the name before it emits the selection.
     */
    private m createGroup(List<String> accountList) {
        String groupName = ((FriendListWidget) widget).getGroupName();
        if (TextUtils.isEmpty(groupName)) {
            return j.c();
        }

        return ((FriendListModel) model).createGroup(accountList, groupName);
    }

    private m addMembers(List<String> accountList) {
        // No group code means this is not add-member mode. Returns j.c() instead of calling the
        // model.
        if (TextUtils.isEmpty(groupCode)) {
            return j.c();
        }

        return ((FriendListModel) model).addMembers(accountList, groupCode);
    }
}
