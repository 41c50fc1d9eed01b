/*
 * Declares the search screen's data operations: two paged commodity queries that each take a page,
 * a page size and a SearchCondition, plus a cart count lookup, all returned as Observables of
 * Retrofit Results.
 */
package com.belrivel.member.mall.ui.search;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface SearchModel extends Model {

    Observable<Result<CommodityListResult>> searchCommodities(int page, int pageSize, SearchCondition condition);

    Observable<Result<CommodityListResult>> listCommoditiesByOrder(int page, int pageSize, SearchCondition condition);

    Observable<Result<ShoppingCarNumResult>> fetchCartCount();
}
