/*
 * Supplies order-detail data by fetching the order through AddressOrderApi. The address is built
 * locally from the stored user profile instead of coming from the network.
 */
package com.belrivel.member.mall.ui.orderDetail;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.api.AddressOrderApi;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.common.network.entities.UserInfoResult;
import app.util.UserStore;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public class OrderDetailModelImpl extends SimpleModel implements OrderDetailModel {
    @Override
    public Observable<Result<OrderDetailResult>> requestOrderDetail(String orderNo) {
        // The request runs on the io scheduler and its results arrive on the Android main thread,
        // so subscribers can update views directly.
        return ApiManager.getService(AddressOrderApi.class).getOrderById(orderNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Address getAddress() {
        // Assumes a stored profile exists; a null result makes the next field read throw
        // NullPointerException.
        UserInfoResult.Data data = UserStore.getUserInfo();
        Address address = new Address();
        address.chargePhone = data.chargePhone;
        address.memberPhone = data.memberPhone;
        address.province = data.province;
        address.city = data.city;
        address.detailedAddress = data.detailedAddress;
        address.dealerName = data.dealerName;
        address.county = data.county;
        address.dealerId = data.id;
        // Both address strings join the four parts with no separator, and a null part shows up as
        // the text null. For example, parts A, B, C and D give ABCD.
        address.showAddress = address.province + address.city + address.county + address.detailedAddress;
        address.address = address.province + address.city + address.county + address.detailedAddress;
        return address;
    }
}
