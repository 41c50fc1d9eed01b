/*
 * Requests one page of orders filtered by status, running the call on the IO scheduler and
 * delivering the result on the main thread.
 */
package app.order.list;

import com.belrivel.common.network.entities.OrderListResult;

import app.network.ApiManager;
import app.network.api.AddressOrderApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.adapter.rxjava2.Result;

/**
 * 订单列表数据加载
 */
public class OrderListApi {

    public static Observable<Result<OrderListResult>> fetchOrderList(int pageIndex, int pageSize, String status) {
        return ApiManager.getService(AddressOrderApi.class)
                .getOrdersByStatus(status, pageIndex + "", pageSize + "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
