/*
 * Binds the dealer details layout and fills in the name, the phone and a one-line address built
 * from the stored user info.
 */
package com.belrivel.member.user.ui.dealer;

import android.view.View;
import android.widget.TextView;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.UserInfoResult;

import com.blankj.utilcode.util.BarUtils;
import app.databinding3.IdResources;
import app.databinding3.LayoutIds;
import app.user.api.UserInfoView;

public class DealerWidgetImpl extends SimpleWidget implements UserInfoView {
    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;

    @Override
    public void bindViews(View rootView) {
        View changeOutletButton = rootView.findViewById(IdResources.change_outlet_button);
        // INVISIBLE hides the change-outlet button but keeps its space in the layout.
        changeOutletButton.setVisibility(View.INVISIBLE);
        nameView = rootView.findViewById(IdResources.name_tv);
        phoneView = rootView.findViewById(IdResources.phone_number_tv);
        addressView = rootView.findViewById(IdResources.address_tv);
    }

    @Override
    public int getLayoutId() {
        // The status bar is set to colour 0 with light mode when the layout id is requested, which
        // happens before any view is bound.
        BarUtils.setStatusBarColor(activity, 0);
        BarUtils.setStatusBarLightMode(activity, true);

        return LayoutIds.activity_dealer;
    }

    @Override
    public void showUserInfo(UserInfoResult.Data data) {
        nameView.setText(data.dealerName);
        phoneView.setText(data.chargePhone);
        // The parts are joined with no separator, so province A, city B, county C and detail D
        // give ABCD, and a null part is formatted as the text null.
        String address = String.format("%s%s%s%s", data.province, data.city, data.county, data.detailedAddress);
        addressView.setText(address);
    }
}
