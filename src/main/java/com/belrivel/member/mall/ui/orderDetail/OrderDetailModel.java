package com.belrivel.member.mall.ui.orderDetail;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderDetailResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Supplies the order detail screen with an order and an address.
 */
public interface OrderDetailModel extends Model {

    j<e_2<OrderDetailResult>> requestOrderDetail(String orderNo);

    Address getAddress();
}
