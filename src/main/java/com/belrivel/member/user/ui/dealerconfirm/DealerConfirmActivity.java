/*
 * Confirms a chosen dealer and completes registration when the submit button is clicked. Dealer
 * details come from the intent, either as a parcelled dealer or as separate strings. Each click
 * disables the button, then registers with the intent's codes or reuses a stored token, saves that
 * token, fetches the user info, stores it and posts a register-success event on the RxBus. The
 * registered flag decides in onDestroy whether the saved token is kept.
 */
package com.belrivel.member.user.ui.dealerconfirm;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.ObservableBinder;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.DealerInfoResult;
import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.databinding.EventType;
import app.base.BaseMvvmActivity;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.UserStore;
import app.register.api.DealerInfoView;
import app.register.api.RegisterApi;

import io.reactivex.Observable;

import retrofit2.Response;

@Route(path = "/user/dealer/confirm")
public class DealerConfirmActivity extends BaseMvvmActivity<RegisterApi, DealerInfoView> {
    /**
     * Holds the whole click-to-register chain so onDestroy can stop it.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Becomes true only after the user info is stored; while it is false, onDestroy clears any
     * token saved by an unfinished run.
     */
    public boolean registered;

    @Override
    public void onViewBound() {
        Bundle bundle = getIntent().getExtras();
        String memberCode = bundle.getString("memberCode");
        String dealerCode = bundle.getString("dealerCode");
        String verificationCode = bundle.getString("verificationCode");
        String username = bundle.getString("username");
        DealerInfoResult.DealerInfo dealerInfo = bundle.getParcelable("dealer");
        // The dealer list screen sends only strings, so arriving from there takes this branch.
        if (dealerInfo == null) {
            String dealerName = bundle.getString("dealerName");
            String chargePhone = bundle.getString("chargePhone");
            String address = bundle.getString("address");
            binder.showSubmitResult(dealerName, chargePhone, address);
        } else {
            binder.showDealerInfo(dealerInfo);
        }
        registered = false;
        disposable = binder.requestDealerInfo()
                .doOnNext((io.reactivex.functions.Consumer<Object>) ignored -> binder.setSubmitEnabled(false))
                .flatMap(ignored -> {
                    String token = UserStore.getToken();
                    // With no stored token a fresh registration is sent; memberCode may be null
                    // and is then left out of the request.
                    if (token == null) {
                        return presenter.register(memberCode, dealerCode, verificationCode, username);
                    } else {
                        // An existing token is reused instead of registering again
                        RegisterResult registerResult = new RegisterResult(200, null);
                        registerResult.datas = new RegisterResult.Data();
                        registerResult.datas.token = token;
                        return io.reactivex.Observable.just(retrofit2.adapter.rxjava2.Result.response(Response.success(registerResult)));
                    }
                })
                .flatMap(new ObservableBinder<RegisterResult, UserInfoResult>() {
                    @Override
                    public Observable<retrofit2.adapter.rxjava2.Result<UserInfoResult>> apply(RegisterResult registerResult) {
                        // The token is stored before the user info is fetched; onDestroy clears it
                        // again unless onSuccess has run.
                        UserStore.setToken(registerResult.datas.token);
                        return presenter.fetchUserInfo(registerResult.datas.token);
                    }
                })
                .doOnError((io.reactivex.functions.Consumer<Throwable>) error -> {
                    // The toast and the re-enabled button run before retry, which resubscribes to
                    // the clicks so the stream survives the error and the user can submit again.
                    ToastUtils.showShortToast(error.getMessage());
                    binder.setSubmitEnabled(true);
                })
                .retry()
                .subscribe(new ResponseHandler<UserInfoResult>() {
                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        binder.setSubmitEnabled(true);
                    }

                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        // Tells onDestroy to keep the token saved above.
                        registered = true;
                        UserStore.setUserInfo(userInfoResult.datas);

                        // Announces the completed registration on the RxBus.
                        RxBus.getInstance().post(EventType.REGISTER_SUCCESS);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!registered) {
            // Clears the token from an unfinished run, so the next visit registers again instead
            // of reusing it.
            UserStore.setToken((String) null);
        }

        // The chain may already have ended, so it is disposed only while it is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public RegisterApi createPresenter() {
        return new DealerConfirmModelImpl();
    }

    @Override
    public DealerInfoView createBinder() {
        return new DealerConfirmWidgetImpl();
    }
}
