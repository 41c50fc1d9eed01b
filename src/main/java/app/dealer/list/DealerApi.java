/*
 * Presenter contract for paged dealer lists, fetched either by location or by a search keyword,
 * each page returned as a Result stream.
 */
package app.dealer.list;

import com.belrivel.common.network.entities.DealerListResult;

import app.base.PagePresenter;
import app.util.LocationUtils;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

public interface DealerApi extends PagePresenter {
    Observable<Result<DealerListResult>> fetchDealers(int page, int size, LocationUtils.LocationInfo locationInfo);

    Observable<Result<DealerListResult>> searchDealers(int page, int size, String key);
}
