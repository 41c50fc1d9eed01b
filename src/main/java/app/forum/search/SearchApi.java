/*
 * Runs a forum keyword search through the ForumApi service from ApiManager and applies the
 * RxSchedulers IO-to-main transformer to the resulting observable.
 */
package app.forum.search;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ForumApi;

import com.belrivel.common.network.entities.SearchContentResult;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

public class SearchApi {

    public static Observable<Result<SearchContentResult>> searchContent(String keyword) {
        return ApiManager.getService(ForumApi.class)
                .searchForums(keyword)
                .compose(RxSchedulers.getIoToMainTransformer());
    }
}
