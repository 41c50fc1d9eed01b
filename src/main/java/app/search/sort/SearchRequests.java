/*
 * Builds the Retrofit/RxJava calls behind commodity search: hot words, paged result lists and name
 * suggestions. Each method gets a CommodityApi from ApiManager. It returns an Observable that runs
 * the request either via subscribeOn(io)/observeOn(mainThread) or through an RxSchedulers
 * transformer. fetchCommodities picks one endpoint from the SearchParams fields in a fixed order
 * of precedence and fills a query map for it.
 */
package app.search.sort;

import android.text.TextUtils;

import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.OtherSearchResult;
import com.belrivel.common.network.entities.SuggestResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.CommodityApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class SearchRequests {
    public static Observable<Result<OtherSearchResult>> fetchHotWords() {
        CommodityApi service = ApiManager.getService(CommodityApi.class);

        // Hot words are requested as page 1 with size 100, one fixed batch.
        Observable<Result<OtherSearchResult>> observable = service.getOtherSearch(1, 100)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    public static Observable<Result<CommodityListResult>> fetchCommodities(int page, int pageSize,
                                                                 SearchParams params) {
        CommodityApi api = ApiManager.getService(CommodityApi.class);

        // asc and orderBy go into every search variant, even when null; each branch then adds at
        // most its own keys.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("asc", params.asc);
        queryParams.put("orderBy", params.orderBy);

        // Precedence runs: a non-empty catId, then claId, then forceTypeOne, then searchType 1 to
        // 4, then filterKey, and last the keyword. For example, catId "" and claId "7" calls
        // searchByClaId with asc, orderBy and claId=7, because TextUtils.isEmpty treats null and
        // "" alike.
        if (!TextUtils.isEmpty(params.catId)) {
            queryParams.put("catId", params.catId);
            return api.searchByCatId(page, pageSize, queryParams)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else if (!TextUtils.isEmpty(params.claId)) {
            queryParams.put("claId", params.claId);
            return api.searchByClaId(page, pageSize, queryParams)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // forceTypeOne overrides searchType and makes the same call as type 1.
            if (params.forceTypeOne) {
                return api.searchTypeOne(page, pageSize, queryParams).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            } else {
                // Types 1 to 4 each return here. Any other value, 0 included, falls through to the
                // filter or name search below.
                int type = params.searchType;
                if (type == 1) {
                    return api.searchTypeOne(page, pageSize, queryParams).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                } else if (type == 2) {
                    return api.searchTypeTwo(page, pageSize, queryParams).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                } else if (type == 3) {
                    return api.searchTypeThree(page, pageSize, queryParams).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                } else if (type == 4) {
                    return api.searchTypeFour(page, pageSize, queryParams)
                            .compose(RxSchedulers.getInstance().ioToMainTransformer());
                }

                // Once filterKey is non-empty, filterValue is sent as given, even if it is empty
                // or null.
                if (!TextUtils.isEmpty(params.filterKey)) {
                    queryParams.put("key", params.filterKey);
                    queryParams.put("value", params.filterValue);

                    return api.searchByKeyValue(page, pageSize, queryParams)
                            .compose(RxSchedulers.getInstance().ioToMainTransformer());
                } else {
                    // Fallback: plain name search with the keyword, which may be null or empty.
                    queryParams.put("name", params.keyword);

                    return api.searchByName(page, pageSize, queryParams).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }
            }
        }
    }

    /**
     * Suggestions are the first page of 10, matched on name=keyword.
     */
    public static Observable<Result<SuggestResult>> fetchSuggestions(String keyword) {
        CommodityApi api = ApiManager.getService(CommodityApi.class);
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("name", keyword);
        return api.getSuggestions(1, 10, queryParams).compose(RxSchedulers.getIoToMainTransformer());
    }
}
