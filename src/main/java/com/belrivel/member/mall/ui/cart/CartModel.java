package com.belrivel.member.mall.ui.cart;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.CartListResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

/**
 * All three calls return a j of Result, built from CartApi.
 */
public interface CartModel extends Model {

	Observable<Result<ApiResponse>> updateCart(CartItemUpdate event);

	Observable<Result<ApiResponse>> deleteCart(String id);

	Observable<Result<CartListResult>> getCartList();
}
