/*
 * Builds the dealer list requests: a location query with province, city, county and coordinates,
 * and a keyword search. Both take a page and a page size, get the Retrofit dealer service from
 * ApiManager on each call, subscribe on the io scheduler and deliver on the Android main thread.
 */
package com.belrivel.member.user.ui.dealerlist;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.DealerListResult;

import app.network.ApiManager;
import app.util.LocationUtils;
import app.dealer.list.DealerApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class DealerListModelImpl extends SimpleModel implements DealerApi {
    @Override
    public Observable<Result<DealerListResult>> fetchDealers(int page, int pageSize, LocationUtils.LocationInfo locationInfo) {
        app.network.api.DealerApi apiService = ApiManager.getInstance(context).getRetrofitService(app.network.api.DealerApi.class);
        Map<String, Object> params = new HashMap<>();
        // Every 省 character is removed, so 广东省 is sent as 广东, and a province without it is sent
        // unchanged; locationInfo and its province must be non-null.
        String province = locationInfo.province.contains("省") ? locationInfo.province.replace("省", "") : locationInfo.province;
        params.put("province", province);
        params.put("city", locationInfo.city);
        // The request's county field is filled from the location's district.
        params.put("county", locationInfo.district);
        params.put("latitude", locationInfo.latitude);
        params.put("longitude", locationInfo.longitude);

        return apiService.queryDealers(page, pageSize, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<DealerListResult>> searchDealers(int page, int pageSize, String keyword) {
        app.network.api.DealerApi apiService = ApiManager.getInstance(context).getRetrofitService(app.network.api.DealerApi.class);
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // The keyword is sent under searchConditions, and the matching is done by the server.
        params.put("searchConditions", keyword);

        return apiService.searchDealers(page, pageSize, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
