package com.belrivel.member.user.ui.userinfo;

import android.app.Application;

import app.base2.DisposableViewModel;
import app.base2.FlaggedValue;
import app.network.ApiResponse;
import app.util.UserStore;

import b.o.q;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

public class UserInfoViewModel extends DisposableViewModel {
    public q<UserInfoResult.Data> userInfo = new q<>();
    public q<FlaggedValue<Integer>> actionEvent = new q<>();

    public UserInfoViewModel(Application application) {
        super(application);
        // Starts from the stored profile, and no network call is made here.
        refreshUserInfo();
    }

    /**
     * The local path is shown at once. On success the profile is reloaded from the store, which
     * uploadAvatar has already updated with the server path. On failure the local path stays
     * shown.
     */
    public void updateAvatar(String cropResultUri) {
        userInfo.a().memberImg = cropResultUri;
        userInfo.b(userInfo.a());
        addDisposable(UserModel.uploadAvatar(cropResultUri)
                .c(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        // Unflagged 1 reports an avatar failure, and flagged 1 reports success.
                        actionEvent.b(FlaggedValue.of(1));
                    }

                    @Override
                    public void onSuccess(ApiResponse o) {
                        super.onSuccess(o);
                        refreshUserInfo();
                        actionEvent.b(FlaggedValue.ofFlagged(1));
                    }
                })
        );
    }

    public void toggleSex(){
        // 0 becomes 1 and any other value becomes 0. The new value is then sent to the server.
        if(userInfo.a().memberSex==0) {
            userInfo.a().memberSex=1;
            userInfo.b(userInfo.a());
        } else {
            userInfo.a().memberSex=0;
            userInfo.b(userInfo.a());
        }

        addDisposable(UserModel.updateSex(userInfo.a().memberSex)
                .c(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        // Failure reports 3 unflagged, and success emits no event.
                        actionEvent.b(FlaggedValue.of(3));
                    }

                    @Override
                    public void onSuccess(ApiResponse userInfoResult) {
                        super.onSuccess(userInfoResult);
                    }
                })
        );
    }

    public void refreshUserInfo() {
        userInfo.b(UserStore.getUserInfo());
    }
}
