/*
 * Routed service that refreshes cached user data from the server. loadUserInfo stores the profile,
 * and checkUserActive stores the activation flag as a boolean. Both wrap a one-item Observable
 * that is flat-mapped into the API call, which runs on the io scheduler and delivers to a
 * ResponseHandler on the main thread. init must be called before either request, because each
 * request builds the API from the stored context.
 */
package com.belrivel.member.user.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.network.entities.UserIsActiveResult;
import com.belrivel.common.service.RefreshUserInfo;

import app.network.ApiManager;
import app.network.api.UserApi;
import app.util.UserStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/service/user/userinfo")
public class GetUserInfoService implements RefreshUserInfo {

    /**
     * Set by init and read when each request subscribes, so it must be non-null by then.
     */
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /* -----------------------------------------------------------------------------------------
                                        用户信息
     ----------------------------------------------------------------------------------------- */

    public Disposable userInfoDisposable;

    @Override
    public void loadUserInfo() {
        // Observable.just emits on subscribe, so the flatMap lambda and the API lookup run on the
        // calling thread here; only the network call itself moves to the io scheduler.
        userInfoDisposable = Observable.just("")
                .flatMap(s -> ApiManager.getInstance(context).getRetrofitService(UserApi.class).getUserInfo().subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())))
                .subscribe(new ResponseHandler<UserInfoResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The field is assigned only when subscribe returns, so the check
                        // guards against it still being null. Each request is disposed once its
                        // single response is handled.
                        if (userInfoDisposable != null) {
                            userInfoDisposable.dispose();
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoResult datas) {
                        // Only a non-null payload overwrites the stored profile; a missing one
                        // leaves the previous value in UserStore.
                        if (datas != null && datas.datas != null) {
                            UserStore.setUserInfo(datas.datas);
                        }
                        if (userInfoDisposable != null) {
                            userInfoDisposable.dispose();
                        }
                    }
                });
    }

    /* -----------------------------------------------------------------------------------------
                                        用户激活状态
     ----------------------------------------------------------------------------------------- */

    public Disposable userActiveDisposable;

    @Override
    public void checkUserActive() {
        userActiveDisposable = Observable.just("")
                .flatMap(s -> ApiManager.getInstance(context).getRetrofitService(UserApi.class).isUserActive().subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())))
                .subscribe(new ResponseHandler<UserIsActiveResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (userActiveDisposable != null) {
                            userActiveDisposable.dispose();
                        }
                    }

                    @Override
                    public void onSuccess(UserIsActiveResult datas) {
                        if (datas != null) {
                            // The server reports activation as an int: only 1 counts as active,
                            // and 0, 2 or any other value stores false. A null response leaves the
                            // stored flag unchanged.
                            UserStore.setUserActive(datas.datas == 1);
                        }
                        if (userActiveDisposable != null) {
                            userActiveDisposable.dispose();
                        }
                    }
                });
    }
}
