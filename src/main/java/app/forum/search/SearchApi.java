package app.forum.search;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ForumApi;

import com.belrivel.common.network.entities.SearchContentResult;

import f.a.l_2;

import l.u.a.b_2;

public class SearchApi {

    /**
     * Searches forums by keyword and applies the RxSchedulers io-to-main transformer before
     * returning.
     */
    public static l_2<b_2<SearchContentResult>> searchContent(String keyword) {
        return ApiManager.getService(ForumApi.class)
                .searchForums(keyword)
                .a(RxSchedulers.getIoToMainTransformer());
    }
}
