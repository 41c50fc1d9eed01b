/*
 * Reports a request's outcome to UserInfoViewModel through actionEvent with the code 2. A failure
 * posts an unflagged value and a success posts a flagged one, and the activity's observer
 * dismisses loading for either.
 */
package com.belrivel.member.user.ui.userinfo;

import com.belrivel.common.network.ResponseHandler;

import app.base2.FlaggedValue;
import app.network.ApiResponse;

public class UserInfoViewModel$2 extends ResponseHandler<ApiResponse> {
    public final UserInfoViewModel viewModel;

    public UserInfoViewModel$2(UserInfoViewModel userInfoViewModel) {
        viewModel = userInfoViewModel;
    }

    @Override
    public void onFailure(int i, String str) {
        super.onFailure(i, str);
        viewModel.actionEvent.setValue(FlaggedValue.of(Integer.valueOf(2)));
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        viewModel.actionEvent.setValue(FlaggedValue.ofFlagged(Integer.valueOf(2)));
    }
}
