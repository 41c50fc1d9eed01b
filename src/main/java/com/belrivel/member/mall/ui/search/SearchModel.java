package com.belrivel.member.mall.ui.search;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Data source for the search screen; each call returns a stream built from the page, page size and
 * condition.
 */
public interface SearchModel extends Model {

    j<e_2<CommodityListResult>> searchCommodities(int page, int pageSize, SearchCondition condition);

    j<e_2<CommodityListResult>> listCommoditiesByOrder(int page, int pageSize, SearchCondition condition);

    j<e_2<ShoppingCarNumResult>> fetchCartCount();
}
