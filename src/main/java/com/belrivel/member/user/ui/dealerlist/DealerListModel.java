package com.belrivel.member.user.ui.dealerlist;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.DealerListResult;
import app.search.sort.SortOption;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

/**
 * 经销商列表
 */
public interface DealerListModel extends Model {

    /**
     * Pages are fetched by number and size; sorting applies to the plain list and the keyword to
     * search.
     */
    Observable<Result<DealerListResult>> getDealerList(int pageNumber, int pageSize, SortOption sort);

    Observable<Result<DealerListResult>> searchDealerList(int pageNumber, int pageSize, String keyword);

    Observable<Result<ApiResponse>> queryDealerStatus(String code);
}
