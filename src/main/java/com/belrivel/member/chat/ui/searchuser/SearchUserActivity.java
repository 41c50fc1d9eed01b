/*
 * Runs the search-user screen. It connects the widget's search and add-friend event streams to the
 * model's network calls and sends each response back to the widget. initialize builds both
 * subscriptions and keeps them in one CompositeDisposable, which onDestroy disposes. The inherited
 * widget and model fields are cast to the SearchUser types before use.
 */
package com.belrivel.member.chat.ui.searchuser;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ResponseHandler;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.SearchUserResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

@Route(path = "/chat/search/user")
public class SearchUserActivity extends BaseActivity2 {

    /**
     * Holds both event subscriptions, so one dispose call in onDestroy ends them together.
     */
    private CompositeDisposable disposables;

    /**
     * These helpers give flatMap in initialize the model's Observables, typed as the
     * ObservableSource it accepts.
     */
    private ObservableSource<Result<ApiResponse>> addFriend(String memberCode) {
        return ((SearchUserModel) model).addFriend(memberCode);
    }

    private ObservableSource<Result<SearchUserResult>> searchUser(String phone) {
        return ((SearchUserModel) model).searchUser(phone);
    }

    @Override
    protected void initialize() {
        super.initialize();

        disposables = new CompositeDisposable();

        // flatMap starts a new request for each submitted phone without cancelling earlier ones,
        // so responses reach the handler in the order they complete. ResponseHandler sends each
        // Result to onSuccess or onFailure, and a failure shows its message in the widget.
        Disposable searchDisposable = ((SearchUserWidget) widget).searchSubmits()
                .flatMap(phone -> searchUser(phone))
                .subscribe(new ResponseHandler<SearchUserResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ((SearchUserWidget) widget).showError(message);
                    }

                    @Override
                    public void onSuccess(SearchUserResult data) {
                        ((SearchUserWidget) widget).showResult(data);
                    }
                });
        disposables.add(searchDisposable);

        // Add-friend clicks take the same path. Both overrides only call super, so
        // ResponseHandler's own handling decides what the user sees.
        Disposable addFriendDisposable = ((SearchUserWidget) widget).addFriendClicks()
                .flatMap(memberCode -> addFriend(memberCode))
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        super.onSuccess(data);
                    }
                });
        disposables.add(addFriendDisposable);
    }

    /**
     * Overridable factories that BaseActivity2 takes the model and widget from. initialize casts
     * model and widget back to the SearchUser types, so overrides must keep those types.
     */
    protected SearchUserModel createModel() {
        return new SearchUserModelImpl();
    }

    protected SearchUserWidget createWidget() {
        return new SearchUserWidgetImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // disposables is created only in initialize, so this check covers a destroy that happens
        // before initialize ran.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
