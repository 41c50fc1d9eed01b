/*
 * Contract for the order-detail screen's data side: a lookup of one order by its number, plus a
 * delivery address.
 */
package com.belrivel.member.mall.ui.orderDetail;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderDetailResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface OrderDetailModel extends Model {

    Observable<Result<OrderDetailResult>> requestOrderDetail(String orderNo);

    Address getAddress();
}
