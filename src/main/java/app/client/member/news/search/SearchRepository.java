/*
 * Builds the article keyword search: it puts the keyword into a one-entry body map, passes it with
 * the page to ArticleApi.queryArticleMore and composes the result with
 * RxSchedulers.getIoToMainTransformer.
 */
package app.client.member.news.search;

import com.belrivel.common.network.entities.ArticleListResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ArticleApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class SearchRepository {

    /** Articles whose title or text holds the keyword, ten a page from page 1. */
    public static Observable<Result<ArticleListResult>> searchArticles(int page, String keyword) {
        // A new map is built on each call, so concurrent searches share no state.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        return ApiManager.getService(ArticleApi.class)
                .queryArticleMore(page, 10, map)
                .compose(RxSchedulers.getIoToMainTransformer());
    }
}
