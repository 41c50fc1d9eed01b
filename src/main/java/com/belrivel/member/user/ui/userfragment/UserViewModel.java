package com.belrivel.member.user.ui.userfragment;

import android.app.Application;

import app.base2.DisposableViewModel;
import app.util.UserStore;

import b.o.q;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserInfoResult;

import e.f.a.b.b_2;
import e.f.a.b.d_2;

public class UserViewModel extends DisposableViewModel {
    public q<Integer> toolbarHeight = new q<>();
    public q<UserInfoResult.Data> userInfoLive = new q<>();

    public UserViewModel(Application application) {
        super(application);
        toolbarHeight.b(d_2.a() + b_2.a(20.0F));
        // Seeded from the store, which may hold no profile yet. getIntegralText copes with that.
        userInfoLive.b(UserStore.getUserInfo());
    }

    public String getIntegralText() {
        if (null != userInfoLive && null != userInfoLive.a()) {
            // e.g. memberIntegral 120 gives "积分:120". Without a profile, only the label is
            // returned.
            return "积分:" + userInfoLive.a().memberIntegral;
        } else {
            return "积分:";
        }
    }

    public void refreshUserInfo() {
        addDisposable(UserModel.getUserInfo()
                .c(new ResponseHandler<UserInfoResult>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(UserInfoResult result) {
                        // The store is written before the screen data, so both hold the same
                        // profile.
                        UserStore.setUserInfo(result.datas);
                        userInfoLive.b(result.datas);
                    }
                })
        );
    }
}
