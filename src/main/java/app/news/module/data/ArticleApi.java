/*
 * Static request builders for article and video endpoints. Each puts its parameters into a map or
 * a call argument, calls one method on the Retrofit service from ApiManager, and applies
 * RxSchedulers' io-to-main transformer. They return Observable<Result<...>>, so a request is sent
 * only when a caller subscribes. The Result wrapper carries either the response or the failure to
 * that subscriber.
 */
package app.news.module.data;

import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.util.UserStore;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.adapter.rxjava2.Result;

public class ArticleApi {

    /**
     * Reports an article view, sending the id under the key "id".
     */
    public static Observable<Result<ApiResponse>> requestArticleStatus(String articleId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", articleId);
        return ApiManager.getService(app.network.api.ArticleApi.class)
                .browseArticle(map)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * Here the id goes directly as the call argument rather than in a map.
     */
    public static Observable<Result<ArticleDetailResult>> requestArticleDetail(String articleId) {
        return ApiManager.getService(app.network.api.ArticleApi.class)
                .queryArticleDetail(articleId)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ArticleLikeResult>> requestArticleLike(String articleId) {
        ArrayMap<String, String> pa = new ArrayMap<String, String>();
        pa.put("id", articleId);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .likeArticle(pa)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * video must be non-null, because its videoId is read to fill the "id" key.
     */
    public static Observable<Result<ApiResponse>> requestVideoView(ArticleDetailResult.ArticleVideoBean video) {
        ArrayMap<String, Object> pa = new ArrayMap<String, Object>();
        pa.put("id", video.videoId);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .browseVideo(pa)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * Queries the home article list for one block, sending id as blockId.
     */
    public static Observable<Result<ArticleListResult>> requestArticleList(String keyWord, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("blockId", id);
        map.put("keyword", "");

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .queryArticleHome(map)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * Built from three values: the account id, read from the stored user info at call time, plus
     * the article's id and rewardScore. article must be non-null.
     */
    public static Observable<Result<ApiResponse>> requestArticleReward(ArticleDetailResult.ArticleDetailBean article) {
        ArrayMap<String, Object> pa = new ArrayMap<String, Object>();

        pa.put("accountId", UserStore.getUserInfo().id);
        pa.put("articleId", article.id);
        pa.put("rewardScore", article.rewardScore);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .addArticleIntegral(pa)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * Unlike the article reward, this sends no account id, only the video's rewardScore and
     * videoId.
     */
    public static Observable<Result<AddVideoIntegralResult>> requestVideoReward(ArticleDetailResult.ArticleVideoBean video) {
        ArrayMap<String, Object> pa = new ArrayMap<>();

        pa.put("rewardScore", video.rewardScore);
        pa.put("videoId", video.videoId);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .addVideoIntegral(pa)
                .compose(RxSchedulers.getIoToMainTransformer());
    }
}
