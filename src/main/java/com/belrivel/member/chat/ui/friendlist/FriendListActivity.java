/*
 * Hosts the friend list screen in one of three modes chosen by intent extras: plain browsing,
 * creating a group, or adding members to an existing group. It pairs a FriendListModel for network
 * calls with a FriendListWidget for the UI. initData tells the widget which mode to use, and
 * bindEvents loads the friends and then turns the widget's create-group and add-member emissions
 * into model requests through flatMap. Either request, on success, opens the group chat route. All
 * subscriptions are collected in one CompositeDisposable that onDestroy disposes.
 */
package com.belrivel.member.chat.ui.friendlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ResponseHandler;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.CreateGroupResult;
import com.belrivel.common.network.entities.FriendListResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import retrofit2.adapter.rxjava2.Result;

import java.util.List;

@Route(path = "/chat/friends")
public class FriendListActivity extends BaseActivity2 {

    /**
     * Target group for add-member mode, read from the intent in initData. It stays null in
     * create-group mode, which makes addMembers emit nothing.
     */
    private String groupCode;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    protected FriendListModel newModel() {
        return new FriendListModelImpl();
    }

    protected FriendListWidget newWidget() {
        return new FriendListWidgetImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is set to colour 0 with light mode on before the base class's onCreate
        // runs.
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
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
        // Created here rather than at field initialisation, so it is null if bindEvents never ran,
        // which is why onDestroy checks for null.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        // Loads the friend list once. The model already delivers on the main thread, so onSuccess
        // can update the widget directly.
        io.reactivex.disposables.Disposable d = ((FriendListModel) model).fetchFriends()
                .subscribe(new ResponseHandler<FriendListResult>() {
                    @Override
                    public void onSuccess(FriendListResult data) {
                        ((FriendListWidget) widget).showFriends(data);
                    }
                });

        compositeDisposable.add(d);

        // flatMap forwards each list of checked member codes to addMembers, and an empty
        // Observable from it produces no onSuccess and so no navigation. On success the stored
        // groupCode, not a response field, picks the group chat to open.
        io.reactivex.disposables.Disposable addDisposable = ((FriendListWidget) widget).addMemberSubject()
                .flatMap(this::addMembers)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/chat/group")
                                .withString("groupChatId", groupCode)
                                .navigation(FriendListActivity.this);
                    }
                });

        compositeDisposable.add(addDisposable);

        // Same pattern for group creation. The failure path and a success whose payload is null
        // both re-enable the confirm button that the widget disabled when it emitted, so the user
        // can retry. Only a non-null payload opens the new group's chat, using the group id from
        // the response.
        io.reactivex.disposables.Disposable disposable = ((FriendListWidget) widget).createGroupSubject()
                .flatMap(this::createGroup)
                .subscribe(new ResponseHandler<CreateGroupResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ((FriendListWidget) widget).resetConfirmButton();
                    }

                    @Override
                    public void onSuccess(CreateGroupResult data) {
                        if (data.getDatas() == null) {
                            ((FriendListWidget) widget).resetConfirmButton();
                            return;
                        }

                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/chat/group")
                                .withString("groupChatId", data.getDatas().getGroupId())
                                .navigation(FriendListActivity.this);
                    }
                });

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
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

        // groupCode is stored even without the addMember flag. In that case the widget wires no
        // add-member button, so addMembers is never reached.
        boolean addMember = getIntent().getBooleanExtra("addMember", false);
        groupCode = getIntent().getStringExtra("groupCode");
        if (addMember) {
            ((FriendListWidget) widget).enableAddMember();
        }
    }

    /**
     * Called inside flatMap. The name comes from the widget, which stores the trimmed text when
     * its confirm button is clicked. If the name is empty, the button is re-enabled and an empty
     * Observable completes without any request or callback.
     */
    private ObservableSource<Result<CreateGroupResult>> createGroup(List<String> accountList) {
        String groupName = ((FriendListWidget) widget).getGroupName();
        if (TextUtils.isEmpty(groupName)) {
            ((FriendListWidget) widget).resetConfirmButton();
            return Observable.empty();
        }

        return ((FriendListModel) model).createGroup(accountList, groupName);
    }

    private ObservableSource<Result<ApiResponse>> addMembers(List<String> accountList) {
        // No group code means this is not add-member mode. Returns Observable.empty() instead of calling the
        // model.
        if (TextUtils.isEmpty(groupCode)) {
            return Observable.empty();
        }

        return ((FriendListModel) model).addMembers(accountList, groupCode);
    }
}
