package com.belrivel.member.chat.ui.searchuser;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.SearchUserResult;

import e.a.a.e_2;

import io.a.b.a_2;
import io.a.b.b_2;
import io.a.m;

/**
 * Reached by the route "/chat/search/user". SessionWidgetImpl opens it from popup menu item 1.
 */
@Route(path = "/chat/search/user")
public class SearchUserActivity extends BaseActivity2 {

    private a_2 disposables;

    private m<e_2<ApiResult>> addFriend(String memberCode) {
        return ((SearchUserModel) model).addFriend(memberCode);
    }

    private m<e_2<SearchUserResult>> searchUser(String phone) {
        return ((SearchUserModel) model).searchUser(phone);
    }

    @Override
    protected Model provideModel() {
        return createModel();
    }

    @Override
    protected Widget provideWidget() {
        return createWidget();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Created before the two chains below so both can be added to the same container.
        disposables = new a_2();

        // Each trimmed, non-empty phone number the widget emits starts a search. Failures show the
        // server message in the widget, and successes render the found user.
        b_2 searchDisposable = ((SearchUserWidget) widget).searchSubmits()
                .b(phone -> searchUser(phone))
                .c(new ApiObserver<SearchUserResult>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        ((SearchUserWidget) widget).showError(message);
                    }

                    @Override
                    protected void onSuccess(SearchUserResult data) {
                        ((SearchUserWidget) widget).showResult(data);
                    }
                });
        disposables.a(searchDisposable);

        // Member codes from both the add-friend and send-message controls go to addFriend. The
        // result is handled only by the ApiObserver defaults.
        b_2 addFriendDisposable = ((SearchUserWidget) widget).addFriendClicks()
                .b(memberCode -> addFriend(memberCode))
                .c(new ApiObserver<ApiResult>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    protected void onSuccess(ApiResult data) {
                        super.onSuccess(data);
                    }
                });
        disposables.a(addFriendDisposable);
    }

    /**
     * Overridable factories behind provideModel and provideWidget. initialize casts model and
     * widget back to the SearchUser types, so overrides must keep those types.
     */
    protected SearchUserModel createModel() {
        return new SearchUserModelImpl();
    }

    protected SearchUserWidget createWidget() {
        return new SearchUserWidgetImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.blankj.utilcode.util.c_2.a(this, Color.TRANSPARENT);
        com.blankj.utilcode.util.c_2.b(this, true);
        super.onCreate(savedInstanceState);
    }
}
