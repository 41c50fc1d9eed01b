/*
 * Order data contract: two network calls taking parameter maps, one for the total price and one to
 * place the order, plus the local delivery address and point balance.
 */
package com.belrivel.member.mall.ui.order;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.AddOrderResult;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderTotalPriceResult;

import e.a.a.e_2;

import io.a.j;

import java.util.Map;

public interface OrderModel extends Model {
    j<e_2<OrderTotalPriceResult>> fetchTotalPrice(Map<String, Object> items);

    j<e_2<AddOrderResult>> submitOrder(Map<String, Object> order);

    Address getAddress();

    int getMemberIntegral();
}
