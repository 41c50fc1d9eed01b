/*
 * Builds each cart request from the CartApi service obtained from ApiManager. It runs the request
 * on the RxJava io scheduler and delivers results on the Android main thread, so callers can
 * update views directly.
 */
package com.belrivel.member.mall.ui.cart;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.api.CartApi;
import com.belrivel.common.network.entities.CartListResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CartModelImpl extends SimpleModel implements CartModel {

	@Override
	public Observable<Result<ApiResponse>> updateCart(CartItemUpdate event) {

		CartApi cartApi = ApiManager.getService(CartApi.class);
		Map<String, String> params = new HashMap<>();
		// Every value is sent as a string, so a count of 3 becomes "3".
		params.put("count", "" + event.count);
		params.put("itemId", event.itemId);
		params.put("id", event.id);

		return cartApi.updateCartCount(params)
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Result<ApiResponse>> deleteCart(String id) {
		// A single id is wrapped in a one-element list so the batch delete endpoint can be reused.
		return ApiManager.getService(CartApi.class)
						.batchDeleteCartItems(java.util.Collections.singletonList(id))
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Result<CartListResult>> getCartList() {

		return ApiManager.getService(CartApi.class)
						.getShoppingCart()
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

}
