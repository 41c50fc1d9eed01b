/*
 * Contract for the search screen's view: it receives cart counts and first or further pages of
 * products, and exposes three streams, new search conditions, refresh signals and load-more
 * signals, that the caller reads to decide what to fetch.
 */
package com.belrivel.member.mall.ui.search;

import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import io.reactivex.Observable;

import java.util.List;

public interface SearchWidget extends Widget {

    void showCartCount(ShoppingCarNumResult shoppingCarNumResult);

    void showCommodities(List<ProductEntity> data);

    void appendCommodities(List<ProductEntity> data);

    Observable<SearchCondition> observeSearchCondition();

    Observable<Object> observeRefresh();

    Observable<Object> observeLoadMore();

}
