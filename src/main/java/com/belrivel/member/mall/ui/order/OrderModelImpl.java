/*
 * Implements OrderModel with ApiClient requests and UserHelper data. Both network methods build an
 * ApiService2 from ApiClient and pass the caller's map through unchanged. getAddress and
 * getMemberIntegral create a new UserHelper and read the user record on each call, keeping no
 * state.
 */
package com.belrivel.member.mall.ui.order;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.ApiService2;
import com.belrivel.common.network.entities.AddOrderResult;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderTotalPriceResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;

import io.a.a.b.a_2;
import io.a.j;

import java.util.Map;

public class OrderModelImpl extends SimpleModel implements OrderModel {

    @Override
    public j<e_2<OrderTotalPriceResult>> fetchTotalPrice(Map<String, Object> items) {
        return ApiClient.getInstance(context)
                .create(ApiService2.class)
                .getOrderTotalPrice(items)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }

    @Override
    public j<e_2<AddOrderResult>> submitOrder(Map<String, Object> order) {
        return ApiClient.getInstance(context)
                .create(ApiService2.class)
                .addOrder(order)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }

    @Override
    public Address getAddress() {
        UserHelper helper = new UserHelper(context);
        // getUserInfo must return a record here, since every field below is read from it.
        UserInfoResult.Data data = helper.getUserInfo();
        Address address = new Address();
        address.chargePhone = data.chargePhone;
        address.memberPhone = data.memberPhone;
        address.province = data.province;
        address.city = data.city;
        address.detailedAddress = data.detailedAddress;
        address.dealerName = data.dealerName;
        address.county = data.county;
        // dealerId takes the user record's own id.
        address.dealerId = data.id;
        // Both address strings join the parts with no separator, in the order province, city,
        // county, detail. For example, "A", "B", "C", "12 Road" gives "ABC12 Road". A null part
        // appears as the text null.
        address.showAddress = address.province + address.city + address.county + address.detailedAddress;
        address.address = address.province + address.city + address.county + address.detailedAddress;
        return address;
    }

    @Override
    public int getMemberIntegral() {
        UserHelper helper = new UserHelper(context);
        return helper.getUserInfo().memberIntegral;
    }

}
