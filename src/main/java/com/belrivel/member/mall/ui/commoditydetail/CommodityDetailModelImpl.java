package com.belrivel.member.mall.ui.commoditydetail;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.RetrofitApi;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import e.a.a.e_2;

import io.a.j;

import java.util.HashMap;
import java.util.Map;

/**
 * All three calls follow the same pattern. Each creates the service from the context, makes the
 * request, and applies the same two operators.
 */
public class CommodityDetailModelImpl extends SimpleModel implements CommodityDetailModel {
    @Override
    public j<e_2<CommodityDetailResult>> fetchDetail(String itemId) {
        RetrofitApi api = ApiClient.getInstance(context).create(RetrofitApi.class);
        return api.fetchDetail(itemId).b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ShoppingCarNumResult>> fetchShoppingCarNum() {
        RetrofitApi api = ApiClient.getInstance(context).create(RetrofitApi.class);
        return api.fetchShoppingCarNum().b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ApiResult>> addToCart(int count, String goodsId) {
        RetrofitApi api = ApiClient.getInstance(context).create(RetrofitApi.class);
        // The request body keys are count and itemId, and goodsId is sent under itemId. Renaming
        // either key changes the request.
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("itemId", goodsId);
        return api.addToCart(params)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
