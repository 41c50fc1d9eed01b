package com.belrivel.member.mall.ui.orderDetail;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.ApiService2;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;

import io.a.j;

public class OrderDetailModelImpl extends SimpleModel implements OrderDetailModel {
    @Override
    public j<e_2<OrderDetailResult>> requestOrderDetail(String orderNo) {
        // The order number is passed to the service unchanged, with no checks on null or empty
        // values.
        return ApiClient.getInstance(context).create(ApiService2.class).getOrderDetail(orderNo)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public Address getAddress() {
        // The address comes from the stored user profile, not from the order, and the dealer id is
        // the profile's own id.
        UserHelper userHelper = new UserHelper(context);
        UserInfoResult.Data data = userHelper.getUserInfo();
        Address address = new Address();
        address.chargePhone = data.chargePhone;
        address.memberPhone = data.memberPhone;
        address.province = data.province;
        address.city = data.city;
        address.detailedAddress = data.detailedAddress;
        address.dealerName = data.dealerName;
        address.county = data.county;
        address.dealerId = data.id;
        // Both fields hold the same joined text with no separators, and a null part becomes the
        // text "null".
        address.showAddress = address.province + address.city + address.county + address.detailedAddress;
        address.address = address.province + address.city + address.county + address.detailedAddress;
        return address;
    }
}
