package com.belrivel.member.mall.ui.cart;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.CartApi;
import com.belrivel.common.network.entities.CartListResult;

import e.a.a.e_2;

import io.a.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Each call asks ApiClient for a new CartApi and applies the same .b/.a chain.
 */
public class CartModelImpl extends SimpleModel implements CartModel {

	@Override
	public j<e_2<ApiResult>> updateCart(CartItemUpdate event) {

		CartApi cartApi = ApiClient.getInstance(context).create(CartApi.class);
		Map<String, String> params = new HashMap<>();
		// The count goes out as a string, sent under the keys count, itemId and id.
		params.put("count", "" + event.count);
		params.put("itemId", event.itemId);
		params.put("id", event.id);

		return cartApi.updateCart(params)
						.b(io.a.h.a_2.b())
						.a(io.a.a.b.a_2.a());
	}

	@Override
	public j<e_2<ApiResult>> deleteCart(String id) {
		return ApiClient.getInstance(context).create(CartApi.class)
						.deleteCart(id)
						.b(io.a.h.a_2.b())
						.a(io.a.a.b.a_2.a());
	}

	@Override
	public j<e_2<CartListResult>> getCartList() {

		return ApiClient.getInstance(context).create(CartApi.class)
						.getCartList()
						.b(io.a.h.a_2.b())
						.a(io.a.a.b.a_2.a());
	}

}
