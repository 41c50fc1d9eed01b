/*
 * View contract for the order-result screen, which only needs the order id.
 */
package com.belrivel.member.mall.ui.orderResult;

import com.belrivel.common.core.Widget;

public interface OrderResultWidget extends Widget {
    void setOrderId(String orderId);

}
