package com.belrivel.member.mall.ui.orderlist;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.OrderListResult;

import e.a.a.e_2;

import io.a.j;

public interface OrderListModel extends Model {

    /**
     * Fetches one page of orders of one type, filtered by keyword.
     */
    j<e_2<OrderListResult>> requestOrderList(int orderType, int pageIndex, String keyword);

}
