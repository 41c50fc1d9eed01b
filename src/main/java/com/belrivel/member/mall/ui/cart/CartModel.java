package com.belrivel.member.mall.ui.cart;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.CartListResult;

import e.a.a.e_2;

import io.a.j;

/**
 * All three calls return a j of e_2, built from CartApi.
 */
public interface CartModel extends Model {

	j<e_2<ApiResult>> updateCart(CartItemUpdate event);

	j<e_2<ApiResult>> deleteCart(String id);

	j<e_2<CartListResult>> getCartList();
}
