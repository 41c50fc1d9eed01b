/*
 * Holds the profile shown on the edit screen and a LiveData channel for action outcomes. The
 * profile is loaded from UserStore at construction and on each refresh. Avatar and sex changes
 * first edit the held profile in place and republish it, then send the request. Outcomes arrive in
 * actionEvent as a FlaggedValue whose number names the action: 1 for avatar and 3 for sex. An
 * avatar success posts a flagged value, failures post unflagged ones, and a sex change posts only
 * on failure.
 */
package com.belrivel.member.user.ui.userinfo;

import android.app.Application;

import app.base2.DisposableViewModel;
import app.base2.FlaggedValue;
import app.network.ApiResponse;
import app.util.UserStore;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

public class UserInfoViewModel extends DisposableViewModel {
    public MutableLiveData<UserInfoResult.Data> userInfo = new MutableLiveData<>();
    public MutableLiveData<FlaggedValue<Integer>> actionEvent = new MutableLiveData<>();

    public UserInfoViewModel(Application application) {
        super(application);
        refreshUserInfo();
    }

    public void updateAvatar(String cropResultUri) {
        // The screen shows the local file at once. After success, the refresh below replaces it
        // with the stored profile, which uploadAvatar has already updated with the server path
        // when a stored profile exists.
        userInfo.getValue().memberImg = cropResultUri;
        // The same object is set again so that observers are notified of the in-place change.
        userInfo.setValue(userInfo.getValue());
        addDisposable(UserModel.uploadAvatar(cropResultUri)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        actionEvent.setValue(FlaggedValue.of(1));
                    }

                    @Override
                    public void onSuccess(ApiResponse o) {
                        super.onSuccess(o);
                        refreshUserInfo();
                        actionEvent.setValue(FlaggedValue.ofFlagged(1));
                    }
                })
        );
    }

    public void toggleSex(){
        // A value of 0 becomes 1, and any other value, such as 1 or 2, becomes 0. The new value is
        // then sent to the server.
        if(userInfo.getValue().memberSex==0) {
            userInfo.getValue().memberSex=1;
            userInfo.setValue(userInfo.getValue());
        } else {
            userInfo.getValue().memberSex=0;
            userInfo.setValue(userInfo.getValue());
        }

        addDisposable(UserModel.updateSex(userInfo.getValue().memberSex)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        actionEvent.setValue(FlaggedValue.of(3));
                    }

                    @Override
                    public void onSuccess(ApiResponse userInfoResult) {
                        super.onSuccess(userInfoResult);
                    }
                })
        );
    }

    public void refreshUserInfo() {
        // This reads only the local store; nothing is fetched from the server.
        userInfo.setValue(UserStore.getUserInfo());
    }
}
