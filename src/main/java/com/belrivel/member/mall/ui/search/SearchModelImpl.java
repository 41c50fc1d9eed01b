/*
 * Creates CommodityApi or RetrofitApi through ApiClient on every call and returns the API
 * observable after chaining b and then a with fixed arguments. searchCommodities turns a
 * SearchCondition into a string query map and prefers category and class ids over the keyword.
 * listCommoditiesByOrder sends only the ordering. fetchCartCount passes no parameters of its own.
 */
package com.belrivel.member.mall.ui.search;

import android.text.TextUtils;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.CommodityApi;
import com.belrivel.common.network.api.RetrofitApi;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import e.a.a.e_2;

import io.a.j;

import java.util.HashMap;
import java.util.Map;

public class SearchModelImpl extends SimpleModel implements SearchModel {

    @Override
    public j<e_2<CommodityListResult>> searchCommodities(int currentPage, int pageSize, SearchCondition condition) {
        CommodityApi commodityApi = ApiClient.getInstance(context).create(CommodityApi.class);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(condition.categoryId)) {
            params.put("catId", condition.categoryId);
        }
        if (!TextUtils.isEmpty(condition.classId)) {
            params.put("claId", condition.classId);
        }
        // The keyword is sent as name only when both ids are empty; for example catId "12" with
        // keyword "tea" sends catId, asc and orderBy but no name.
        if (TextUtils.isEmpty(condition.categoryId) && TextUtils.isEmpty(condition.classId)) {
            params.put("name", condition.keyword);
        }
        // The direction value travels under the key asc; a null field is stored as a null value,
        // which HashMap allows.
        params.put("asc", condition.orderDirection);
        params.put("orderBy", condition.orderField);

        return commodityApi.searchCommodities(currentPage, pageSize, params)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }


    @Override
    public j<e_2<CommodityListResult>> listCommoditiesByOrder(int currentPage, int pageSize, SearchCondition condition) {
        CommodityApi commodityApi = ApiClient.getInstance(context).create(CommodityApi.class);
        // Keyword, category and class are ignored here; only asc and orderBy are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("asc", condition.orderDirection);
        params.put("orderBy", condition.orderField);
        return commodityApi.listCommoditiesByOrder(currentPage, pageSize, params)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ShoppingCarNumResult>> fetchCartCount() {
        RetrofitApi retrofitApi = ApiClient.getInstance(context).create(RetrofitApi.class);
        return retrofitApi.getCartCount()
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
