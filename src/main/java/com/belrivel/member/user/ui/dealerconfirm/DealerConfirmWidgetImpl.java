package com.belrivel.member.user.ui.dealerconfirm;

import android.view.View;
import android.widget.TextView;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.DealerInfoResult;

import e.f.a.b.d_2;
import app.databinding3.IdResources;
import app.databinding3.LayoutIds;
import app.register.api.DealerInfoView;

import e.o.a.b.a_2;

import f.a.l_2;

/**
 * Shows one dealer and turns sure-button taps into submit requests for DealerConfirmActivity.
 */
public class DealerConfirmWidgetImpl extends SimpleWidget implements DealerInfoView {
    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;
    public View sureButton;

    @Override
    public void bindViews(View rootView) {
        nameView = rootView.findViewById(IdResources.name_tv);
        phoneView = rootView.findViewById(IdResources.phone_number_tv);
        addressView = rootView.findViewById(IdResources.address_tv);
        sureButton = rootView.findViewById(IdResources.sure_button);
    }

    @Override
    public int getLayoutId() {
        d_2.a(activity, 0);
        d_2.a(activity, true);

        return LayoutIds.activity_dealer_confirm;
    }

    @Override
    public l_2<Object> requestDealerInfo() {
        // Built from sureButton, so bindViews must run before the activity subscribes.
        return a_2.a(sureButton);
    }

    @Override
    public void showDealerInfo(DealerInfoResult.DealerInfo dealerInfo) {
        nameView.setText(dealerInfo.dealerName);
        phoneView.setText(dealerInfo.chargePhone);
        addressView.setText(dealerInfo.address);
    }

    /**
     * Used when no DealerInfo parcel was passed; any value may be null.
     */
    @Override
    public void showSubmitResult(String dealerName, String chargePhone, String address) {
        nameView.setText(dealerName);
        phoneView.setText(chargePhone);
        addressView.setText(address);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        sureButton.setEnabled(enabled);
    }
}
