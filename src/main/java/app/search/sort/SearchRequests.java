package app.search.sort;

import android.text.TextUtils;

import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.OtherSearchResult;
import com.belrivel.common.network.entities.SuggestResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.CommodityApi;

import f.a.l_2;
import f.a.v.c.a_2;

import java.util.HashMap;
import java.util.Map;

import l.u.a.b_2;

/**
 * Each request gets a fresh service from ApiManager.
 */
public class SearchRequests {
    public static l_2<b_2<OtherSearchResult>> fetchHotWords() {
        CommodityApi service = ApiManager.getService(CommodityApi.class);

        // Uses the fixed arguments 1 and 100.
        l_2<b_2<OtherSearchResult>> observable = service.getOtherSearch(1, 100)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());

        return observable;
    }

    public static l_2<b_2<CommodityListResult>> fetchCommodities(int page, int pageSize,
                                                                 SearchParams params) {
        CommodityApi api = ApiManager.getService(CommodityApi.class);

        // asc and orderBy go on every commodity search, whichever endpoint is chosen below.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("asc", params.asc);
        queryParams.put("orderBy", params.orderBy);

        // Only the first matching branch runs, in this order: catId, claId, forceTypeOne,
        // searchType 1 to 4, filterKey, then the keyword. For example, a request with both catId
        // and keyword searches by category and drops the keyword.
        if (!TextUtils.isEmpty(params.catId)) {
            queryParams.put("catId", params.catId);
            return api.searchByCatId(page, pageSize, queryParams)
                    .b(f.a.c0.b_2.b())
                    .a(a_2.a());
        } else if (!TextUtils.isEmpty(params.claId)) {
            queryParams.put("claId", params.claId);
            return api.searchByClaId(page, pageSize, queryParams)
                    .b(f.a.c0.b_2.b())
                    .a(a_2.a());
        } else {
            // forceTypeOne wins over searchType.
            if (params.forceTypeOne) {
                return api.searchTypeOne(page, pageSize, queryParams).b(f.a.c0.b_2.b()).a(a_2.a());
            } else {
                // Types other than 1 to 4 fall through to the key/value or name search.
                int type = params.searchType;
                if (type == 1) {
                    return api.searchTypeOne(page, pageSize, queryParams).b(f.a.c0.b_2.b()).a(a_2.a());
                } else if (type == 2) {
                    return api.searchTypeTwo(page, pageSize, queryParams).b(f.a.c0.b_2.b()).a(a_2.a());
                } else if (type == 3) {
                    return api.searchTypeThree(page, pageSize, queryParams).b(f.a.c0.b_2.b()).a(a_2.a());
                } else if (type == 4) {
                    // This branch and the key/value branch use the RxSchedulers transformer rather
                    // than the chained calls used elsewhere.
                    return api.searchTypeFour(page, pageSize, queryParams)
                            .a(RxSchedulers.getInstance().ioToMainTransformer());
                }

                // Only filterKey picks this branch, and filterValue is sent as it is, even when
                // empty.
                if (!TextUtils.isEmpty(params.filterKey)) {
                    queryParams.put("key", params.filterKey);
                    queryParams.put("value", params.filterValue);

                    return api.searchByKeyValue(page, pageSize, queryParams)
                            .a(RxSchedulers.getInstance().ioToMainTransformer());
                } else {
                    // The keyword is sent as name even when empty or null.
                    queryParams.put("name", params.keyword);

                    return api.searchByName(page, pageSize, queryParams).b(f.a.c0.b_2.b()).a(a_2.a());
                }
            }
        }
    }

    /**
     * Always uses the fixed values 1 and 10; only the name varies.
     */
    public static l_2<b_2<SuggestResult>> fetchSuggestions(String keyword) {
        CommodityApi api = ApiManager.getService(CommodityApi.class);
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("name", keyword);
        return api.getSuggestions(1, 10, queryParams).a(RxSchedulers.getIoToMainTransformer());
    }
}
