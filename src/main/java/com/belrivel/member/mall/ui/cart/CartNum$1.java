/*
 * Response handler that copies the cart item count from a ShoppingCarNumResult into the CartView's
 * LiveData; failures are passed unchanged to the base ResponseHandler.
 */
package com.belrivel.member.mall.ui.cart;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import mall.ui.cart.CartView;

/**
 * 购物车数量
 */
public class CartNum$1 extends ResponseHandler<ShoppingCarNumResult> {
    public final CartView cartView;

    public CartNum$1(CartView cartNum) {
        this.cartView = cartNum;
    }

    @Override
    public void onSuccess(ShoppingCarNumResult body) {
        this.cartView.cartNumLiveData().setValue(body.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
    }
}
