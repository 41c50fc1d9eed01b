/*
 * Implements the commodity detail data calls against the goods API service from ApiManager. Each
 * method builds its request, subscribes on the IO scheduler and observes on the Android main
 * thread, so callers can touch views in their handlers. addToCart packs its two arguments into a
 * map under the keys count and itemId. Each observable is cold, so nothing is sent until someone
 * subscribes.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.api.GoodsApi;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CommodityDetailModelImpl extends SimpleModel implements CommodityDetailModel {
    @Override
    public Observable<Result<CommodityDetailResult>> fetchDetail(String itemId) {
        // The service is looked up on every call rather than kept in a field.
        GoodsApi api = ApiManager.getService(GoodsApi.class);
        return api.getItemDetails(itemId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ShoppingCarNumResult>> fetchShoppingCarNum() {
        GoodsApi api = ApiManager.getService(GoodsApi.class);
        return api.getCartItemCount().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ApiResponse>> addToCart(int count, String goodsId) {
        GoodsApi api = ApiManager.getService(GoodsApi.class);
        // A new map is built per call; count is boxed to Integer as the map value.
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("itemId", goodsId);
        return api.addToCart(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
