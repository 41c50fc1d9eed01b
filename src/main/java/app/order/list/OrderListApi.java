package app.order.list;

import com.belrivel.common.network.entities.OrderListResult;

import app.network.ApiManager;
import app.network.api.AddressOrderApi;

import f.a.l_2;
import f.a.v.c.a_2;

import l.u.a.b_2;

/**
 * 订单列表数据加载
 */
public class OrderListApi {

    /**
     * Page index and size are sent as strings; for example, 1 becomes "1".
     */
    public static l_2<b_2<OrderListResult>> fetchOrderList(int pageIndex, int pageSize, String status) {
        return ApiManager.getService(AddressOrderApi.class)
                .getOrdersByStatus(pageIndex + "", pageSize + "", status)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }
}
