/*
 * Builds the order-list request from ApiService2, converting orderType and pageIndex to strings
 * (e.g. 2 and 1 become "2" and "1"). It returns the chained source without subscribing to it.
 */
package com.belrivel.member.mall.ui.orderlist;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.ApiService2;
import com.belrivel.common.network.entities.OrderListResult;

import e.a.a.e_2;

import io.a.j;

public class OrderListModelImpl extends SimpleModel implements OrderListModel {

    @Override
    public j<e_2<OrderListResult>> requestOrderList(int orderType, int pageIndex, String keyword) {
        j<e_2<OrderListResult>> source = ApiClient.getInstance(context).create(ApiService2.class).getOrderList("" + orderType, "" + pageIndex,keyword)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
        return source;
    }
}
