/*
 * Shows the signed-in account's dealer details from the locally stored user info, using the dealer
 * widget for display and a presenter that makes no requests. The info is pushed to the widget once
 * the views are bound and again on each restart, so data stored while another screen was on top
 * shows on return.
 */
package com.belrivel.member.user.ui.dealer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.entities.UserInfoResult;

import app.base.BaseMvvmActivity;
import app.util.UserStore;
import app.user.api.UserApi;
import app.user.api.UserInfoView;

@Route(path = "/user/dealer")
public class DealerActivity extends BaseMvvmActivity<UserApi, UserInfoView> {
    @Override
    public void onViewBound() {
        UserInfoResult.Data data = UserStore.getUserInfo();
        binder.showUserInfo(data);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        UserInfoResult.Data data = UserStore.getUserInfo();
        binder.showUserInfo(data);
    }

    @Override
    public UserApi createPresenter() {
        return new DealerModelImpl();
    }

    @Override
    public UserInfoView createBinder() {
        return new DealerWidgetImpl();
    }
}
