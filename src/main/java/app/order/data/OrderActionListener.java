/*
 * Extends the cart view callbacks with four order actions, each identified by its order number.
 */
package app.order.data;

import mall.ui.cart.CartView;

/**
 * 订单操作回调接口，扩展自 CartView
 */
public interface OrderActionListener extends CartView {

    void onConfirmReceipt(String orderNo);

    void onApplyRefund(String orderNo);

    void onDeleteOrder(String orderNo);

    void onCancelOrder(String orderNo);
}
