/*
 * Contract for fetching one page of orders filtered by order type and keyword.
 */
package com.belrivel.member.mall.ui.orderlist;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.OrderListResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface OrderListModel extends Model {

    Observable<Result<OrderListResult>> requestOrderList(int orderType, int pageIndex, String keyword);

}
