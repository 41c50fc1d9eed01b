/*
 * Implements those operations over the ArticleApi Retrofit service obtained in init(), which must
 * be called first because api stays null until then. Each method packs its arguments into a
 * parameter map, calls one API endpoint, subscribes on the IO scheduler and delivers on the
 * Android main thread. Only getArticleList transforms the response: it calls queryArticleList with
 * the fixed arguments 1 and 3 and passes the result through filterRelated, which removes the
 * current article and keeps at most two.
 */
package com.belrivel.member.news.fragments.articleDetails;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.api.ArticleApi;
import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import app.util.UserStore;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.Response;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleDetailModelImpl extends SimpleModel implements ArticleDetailModel {

    private ArticleApi api;

    @Override
    public void init() {
        api = ApiManager.getService(ArticleApi.class);
    }

    @Override
    public Observable<Result<ArticleDetailResult>> getArticleDetail(String articleId) {
        return api.queryArticleDetail(articleId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ArticleListResult>> getArticleList(String articleId, NewsChannelResult.DatasBean channel) {
        HashMap<String, String> params = new HashMap<>();
        Observable source;
        // Both branches make the same call and differ only in whether params carries blockId, so
        // with no channel the map is sent empty.
        if (channel != null) {
            params.put("blockId", channel.getId());
            source = api.queryArticleList(1, 3, params);
        } else {
            source = api.queryArticleList(1, 3, params);
        }
        // The map step sits before observeOn, so filterRelated runs on the IO thread, not the main
        // thread.
        return source.map((io.reactivex.functions.Function<Result, Result>) response -> {
            return filterRelated(articleId, response);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // 去掉当前文章，最多保留两条相关文章
    private static Result filterRelated(String articleId, 
                                     Result response) {
        // 如果执行失败
        if (response.error() != null) {
            // Every early return hands back the original Result unchanged: a transport error, a
            // non-2xx HTTP status, a responseCode other than 200, or a null or empty list.
            return response;
        }

        Response httpResponse = response.response();
        // 如果网络请求失败
        if (!httpResponse.isSuccessful()) {
            return response;
        }

        // 如果网络响应值不成功
        ArticleListResult data = (ArticleListResult) httpResponse.body();
        if (data.responseCode != 200) {
            return response;
        }

        List<ArticleListResult.ArticleBean> list = data.datas;
        if (list == null || list.size() == 0) {
            return response;
        }

        // With articles A, B, C and articleId B, the loop keeps A, skips B and keeps C, giving [A,
        // C]. With articleId D it stops after A and B and drops C. Checking the size after the add
        // caps the list at two.
        ArrayList<ArticleListResult.ArticleBean> filtered = new ArrayList<>();
        for (ArticleListResult.ArticleBean bean : list) {
            if (!bean.id.equals(articleId)) {
                filtered.add(bean);
            }
            if (filtered.size() == 2) break;
        }
        // The list is replaced on the same body object, which is then wrapped in a new Retrofit
        // success Response, so callers get a successful Result whose body holds the trimmed list.
        data.datas = filtered;

        return Result.response(Response.success(data));
    }

    @Override
    public Observable<Result<ApiResponse>> rewardArticle(ArticleDetailResult.ArticleDetailBean article) {
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // accountId is read from the user held by UserStore at the moment of the call.
        params.put("accountId", UserStore.getUserInfo().id);
        params.put("articleId", article.id);
        params.put("rewardScore", article.rewardScore);
        return api.addArticleIntegral(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /*
     * 开始请求视频详情
     */
    @Override
    public Observable<Result<ApiResponse>> fetchVideoDetail(ArticleDetailResult.ArticleVideoBean videoBean) {
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // Only the video's videoId is sent, under the key "id".
        params.put("id", videoBean.videoId);
        return api.browseVideo(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /*
     * 点赞
     */
    @Override
    public Observable<Result<ArticleLikeResult>> likeArticle(String id) {
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("id", id);
        return api.likeArticle(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<AddVideoIntegralResult>> addVideoIntegral(ArticleDetailResult.ArticleVideoBean video) {
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // Both the score and the video id are taken from the bean as they are.
        params.put("rewardScore", video.rewardScore);
        params.put("videoId", video.videoId);
        return api.addVideoIntegral(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
