/*
 * Holds the user tab's state as LiveData: a toolbar height and the current profile, both set at
 * construction, the profile from UserStore. refreshUserInfo fetches the profile from the server,
 * writes it to UserStore and republishes it. getIntegralText formats the points value from
 * whichever profile is current.
 */
package com.belrivel.member.user.ui.userfragment;

import android.app.Application;

import app.base2.DisposableViewModel;
import app.util.UserStore;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserInfoResult;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;

public class UserViewModel extends DisposableViewModel {
    public MutableLiveData<Integer> toolbarHeight = new MutableLiveData<>();
    public MutableLiveData<UserInfoResult.Data> userInfoLive = new MutableLiveData<>();

    public UserViewModel(Application application) {
        super(application);
        // The height is the status bar height plus 20pt converted to pixels. For example, a 60px
        // status bar and a pt2Px(20) of 40 give 100.
        toolbarHeight.setValue(BarUtils.getStatusBarHeight() + AdaptScreenUtils.pt2Px(20.0F));
        userInfoLive.setValue(UserStore.getUserInfo());
    }

    public String getIntegralText() {
        // With no profile yet, only the label prefix is returned, with no number after it.
        if (null != userInfoLive && null != userInfoLive.getValue()) {
            return "积分:" + userInfoLive.getValue().memberIntegral;
        } else {
            return "积分:";
        }
    }

    public void refreshUserInfo() {
        addDisposable(UserModel.getUserInfo()
                .subscribe(new ResponseHandler<UserInfoResult>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // A failure only goes to the base handler, so userInfoLive keeps its
                        // previous profile.
                        super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(UserInfoResult result) {
                        // The store is written first, so code that reads UserStore from an
                        // observer callback already sees the new profile.
                        UserStore.setUserInfo(result.datas);
                        userInfoLive.setValue(result.datas);
                    }
                })
        );
    }
}
