/*
 * Loads the detail of one order by id, subscribing on the IO scheduler and delivering results on
 * the main thread. Because it extends OrderRepository, the repository's static order helpers are
 * also reachable through this class.
 */
package app.order.detail;

import com.belrivel.common.network.entities.OrderDetailResult;

import app.network.ApiManager;
import app.network.api.AddressOrderApi;
import app.order.data.OrderRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.adapter.rxjava2.Result;

/**
 * 订单详情数据加载
 */
public class OrderDetailApi extends OrderRepository {

    public static Observable<Result<OrderDetailResult>> fetchOrderDetail(String orderId) {
        return ApiManager.getService(AddressOrderApi.class)
                .getOrderById(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
