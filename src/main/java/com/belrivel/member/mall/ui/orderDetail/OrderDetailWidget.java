/*
 * View contract for the order-detail screen: one call renders the order and another renders the
 * delivery address.
 */
package com.belrivel.member.mall.ui.orderDetail;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderDetailResult;

public interface OrderDetailWidget extends Widget {
    void showOrderDetail(OrderDetailResult.Data data);

    void showAddress(Address address);
}
