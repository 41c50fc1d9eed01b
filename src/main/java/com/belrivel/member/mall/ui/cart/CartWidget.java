/*
 * Contract for the cart view: it exposes refresh, delete-by-id and count-change requests as
 * streams, and receives the cart list and each request's success flag back.
 */
package com.belrivel.member.mall.ui.cart;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.CartListResult;

import io.reactivex.Observable;

import java.util.List;

public interface CartWidget extends Widget {

	void showCartList(List<CartListResult.CartItem> data);

	void onDeleteFinished(boolean result);

	void onCountChangeFinished(boolean result);

	Observable<Object> refreshEvents();

	void onRefreshFinished(boolean result);

	Observable<String> deleteRequests();

	Observable<CartItemUpdate> countRequests();
}
