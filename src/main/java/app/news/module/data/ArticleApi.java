package app.news.module.data;

import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.util.UserStore;

import b.e.a_2;

import f.a.l_2;

import java.util.HashMap;

import l.u.a.b_2;

/**
 * Static wrappers over the service interface of the same name in app.network.api. Every call
 * applies the same scheduler transformer before returning the stream.
 */
public class ArticleApi {

    /**
     * A null articleId goes into the map as is.
     */
    public static l_2<b_2<ApiResponse>> requestArticleStatus(String articleId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", articleId);
        return ApiManager.getService(app.network.api.ArticleApi.class)
                .browseArticle(map)
                .a(RxSchedulers.getIoToMainTransformer());
    }

    public static l_2<b_2<ArticleDetailResult>> requestArticleDetail(String articleId) {
        return ApiManager.getService(app.network.api.ArticleApi.class)
                .queryArticleDetail(articleId)
                .a(RxSchedulers.getIoToMainTransformer());
    }

    public static l_2<b_2<ArticleLikeResult>> requestArticleLike(String articleId) {
        a_2<String, String> pa = new a_2<String, String>();
        pa.put("id", articleId);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .likeArticle(pa)
                .a(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * video must be non-null, and its videoId is sent under the key "id".
     */
    public static l_2<b_2<ApiResponse>> requestVideoView(ArticleDetailResult.ArticleVideoBean video) {
        a_2<String, Object> pa = new a_2<String, Object>();
        pa.put("id", video.videoId);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .browseVideo(pa)
                .a(RxSchedulers.getIoToMainTransformer());
    }

    public static l_2<b_2<ArticleListResult>> requestArticleList(String keyWord, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("blockId", id);
        map.put("keyword", "");

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .queryArticleHome(map)
                .a(RxSchedulers.getIoToMainTransformer());
    }

    public static l_2<b_2<ApiResponse>> requestArticleReward(ArticleDetailResult.ArticleDetailBean article) {
        a_2<String, Object> pa = new a_2<String, Object>();

        // getUserInfo() is dereferenced, so this must only be called while user info is present.
        pa.put("accountId", UserStore.getUserInfo().id);
        pa.put("articleId", article.id);
        pa.put("rewardScore", article.rewardScore);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .addArticleIntegral(pa)
                .a(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * video must be non-null, and rewardScore and videoId go out unchanged as request fields.
     */
    public static l_2<b_2<AddVideoIntegralResult>> requestVideoReward(ArticleDetailResult.ArticleVideoBean video) {
        a_2<String, Object> pa = new a_2<>();

        pa.put("rewardScore", video.rewardScore);
        pa.put("videoId", video.videoId);

        return ApiManager.getService(app.network.api.ArticleApi.class)
                .addVideoIntegral(pa)
                .a(RxSchedulers.getIoToMainTransformer());
    }
}
