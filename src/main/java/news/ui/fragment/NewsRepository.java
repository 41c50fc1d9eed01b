/*
 * Builds the Retrofit Rx requests for the news module: the block list and one page of a block's
 * articles. Both use ArticleApi from ApiManager and are composed with the io-to-main transformer.
 */
package news.ui.fragment;

import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsBlockResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ArticleApi;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.adapter.rxjava2.Result;

/**
 * 新闻模块仓库
 */

public class NewsRepository {

    public static Observable<Result<NewsBlockResult>> fetchNewsBlocks() {
        // Page 1 with a size of 9999 and no filters, which fetches the block list in a single
        // request.
        return ApiManager.getService(ArticleApi.class)
                .queryBlockPage(1, 9999, new HashMap<>())
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ArticleListResult>> fetchArticles(int page, String blockId) {
        ArticleApi articleApi = ApiManager.getService(ArticleApi.class);
        androidx.collection.ArrayMap<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("blockId",blockId);
        // Fixed page size of 10; the page number comes straight from the caller.
        return articleApi.queryArticleList(page, 10, map)
                .compose(RxSchedulers.getIoToMainTransformer());
    }
}
