package com.belrivel.member.mall.ui.search;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import io.a.j;

import java.util.List;

public interface SearchWidget extends Widget {

    void showCartCount(ShoppingCarNumResult shoppingCarNumResult);

    void showCommodities(List<CommodityListResult.Data> data);

    void appendCommodities(List<CommodityListResult.Data> data);

    j<SearchCondition> observeSearchCondition();

    /**
     * Items on this stream and the load-more stream carry no data; only their arrival matters.
     */
    j<Object> observeRefresh();

    j<Object> observeLoadMore();

}
