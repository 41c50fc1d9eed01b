/*
 * Binds the dealer confirmation layout and shows the dealer name, phone and address, taken either
 * from a parcelled dealer or from plain strings. The confirm button's clicks are exposed as an
 * observable, and the activity switches the button on and off while a submission runs.
 */
package com.belrivel.member.user.ui.dealerconfirm;

import android.view.View;
import android.widget.TextView;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.DealerInfoResult;

import com.blankj.utilcode.util.BarUtils;
import app.databinding3.IdResources;
import app.databinding3.LayoutIds;
import app.register.api.DealerInfoView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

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
        // sureButton must be bound before requestDealerInfo is called, because the click stream
        // attaches to it.
        sureButton = rootView.findViewById(IdResources.sure_button);
    }

    @Override
    public int getLayoutId() {
        BarUtils.setStatusBarColor(activity, 0);
        BarUtils.setStatusBarLightMode(activity, true);

        return LayoutIds.activity_dealer_confirm;
    }

    @Override
    public Observable<Object> requestDealerInfo() {
        // Emits one item per click while subscribed; after an error, the activity's retry
        // subscribes again and reattaches the listener.
        return RxView.clicks(sureButton);
    }

    @Override
    public void showDealerInfo(DealerInfoResult.DealerInfo dealerInfo) {
        nameView.setText(dealerInfo.dealerName);
        phoneView.setText(dealerInfo.chargePhone);
        addressView.setText(dealerInfo.address);
    }

    @Override
    public void showSubmitResult(String dealerName, String chargePhone, String address) {
        nameView.setText(dealerName);
        phoneView.setText(chargePhone);
        addressView.setText(address);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Turned off while a submission is running so repeat clicks are not sent, and turned back
        // on after an error or failure.
        sureButton.setEnabled(enabled);
    }
}
