/*
 * Acts as the confirm screen's presenter by wrapping two Retrofit calls, registration and user
 * info, each subscribed on the io scheduler with results delivered on the Android main thread. The
 * service is created in initPresenter, which must run before either call.
 */
package com.belrivel.member.user.ui.dealerconfirm;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.network.ApiManager;
import app.network.api.UserApi;
import app.register.api.RegisterApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.adapter.rxjava2.Result;

public class DealerConfirmModelImpl extends SimpleModel implements RegisterApi {
    public UserApi apiService;

    @Override
    public void initPresenter() {
        apiService = ApiManager.getInstance(context).getRetrofitService(UserApi.class);
    }

    @Override
    public Observable<Result<UserInfoResult>> fetchUserInfo(String token) {
        return apiService.getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<RegisterResult>> register(String memberCode, String dealerCode, String verificationCode, String username) {
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // accountType is sent as 4 with every registration request made here.
        params.put("accountType", 4);
        params.put("dealerCode", dealerCode);
        // memberCode is optional and is omitted when null, as it is when arriving from the dealer
        // list, which does not forward it.
        if (memberCode != null) {
            params.put("memberCode", memberCode);
        }
        params.put("username", username);
        params.put("verificationCode", verificationCode);

        return apiService.register(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
