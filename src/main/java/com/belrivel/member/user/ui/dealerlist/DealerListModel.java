package com.belrivel.member.user.ui.dealerlist;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.DealerListResult;
import com.belrivel.common.utils.SortParams;

import e.a.a.e_2;

import io.a.j;

/**
 * 经销商列表
 */
public interface DealerListModel extends Model {

    /**
     * Pages are fetched by number and size; sorting applies to the plain list and the keyword to
     * search.
     */
    j<e_2<DealerListResult>> getDealerList(int pageNumber, int pageSize, SortParams.SortOption sort);

    j<e_2<DealerListResult>> searchDealerList(int pageNumber, int pageSize, String keyword);

    j<e_2<ApiResult>> queryDealerStatus(String code);
}
