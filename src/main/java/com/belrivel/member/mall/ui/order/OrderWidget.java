/*
 * View contract for the order screen: show methods the activity calls with data, setIntegral for
 * the point balance, and two streams of request maps that the activity turns into price and submit
 * calls.
 */
package com.belrivel.member.mall.ui.order;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.CartListResult;

import io.a.j;

import java.util.List;
import java.util.Map;

public interface OrderWidget extends Widget {
    void showPrice(String price);

    void showCartItems(List<CartListResult.Data> data);

    void showSubmitResult(String msg, boolean success, String orderId);

    void showAddress(Address address);

    void setIntegral(int integral);

    j<Map<String, Object>> totalPriceEvents();

    j<Map<String, Object>> submitEvents();
}
