package app.order.detail;

import com.belrivel.common.network.entities.OrderDetailResult;

import app.network.ApiManager;
import app.network.api.AddressOrderApi;
import app.order.data.OrderRepository;

import f.a.l_2;
import f.a.v.c.a_2;

import l.u.a.b_2;

/**
 * 订单详情数据加载
 */
public class OrderDetailApi extends OrderRepository {

    /**
     * Applies its two operators directly instead of the RxSchedulers.getIoToMainTransformer() used
     * by the inherited methods.
     */
    public static l_2<b_2<OrderDetailResult>> fetchOrderDetail(String orderId) {
        return ApiManager.getService(AddressOrderApi.class)
                .getOrderDetail(orderId)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }
}
