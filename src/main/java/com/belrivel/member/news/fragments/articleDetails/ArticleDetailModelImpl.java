package com.belrivel.member.news.fragments.articleDetails;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.ArticleApi;
import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;
import e.r;

import io.a.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleDetailModelImpl extends SimpleModel implements ArticleDetailModel {

    private ArticleApi api;

    @Override
    public void init() {
        // This must run before any request method, since they all use api.
        api = ApiClient.getInstance(context).a(ArticleApi.class);
    }

    @Override
    public j<e_2<ArticleDetailResult>> getArticleDetail(String articleId) {
        return api.getArticleDetail(articleId).b(io.a.h.a_2.c()).a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ArticleListResult>> getArticleList(String articleId, NewsChannelResult.DatasBean channel) {
        // Page 1 with 3 items is one more than the two kept, so two can remain even when the
        // current article is among them.
        HashMap<String, String> params = new HashMap<>();
        j source;
        if (channel != null) {
            params.put("blockId", channel.getId());
            source = api.getBlockArticleList(1, 3, params);
        } else {
            source = api.getArticleList(1, 3, params);
        }
        // Filtering runs on every response, including failed ones, which filterRelated passes
        // through unchanged.
        return source.c((io.a.d.e_2<e_2, e_2>) response -> {
            return filterRelated(articleId, response);
        }).b(io.a.h.a_2.c()).a(io.a.a.b.a_2.a());
    }

    // 去掉当前文章，最多保留两条相关文章
    private static e_2 filterRelated(String articleId, 
                                     e_2 response) {
        // 如果执行失败
        if (response.b() != null) {
            // Failures, non-200 codes and empty lists are returned untouched, so the caller sees
            // the original outcome.
            return response;
        }

        r httpResponse = response.a();
        // 如果网络请求失败
        if (!httpResponse.c()) {
            return response;
        }

        // 如果网络响应值不成功
        ArticleListResult data = (ArticleListResult) httpResponse.d();
        if (data.responseCode != 200) {
            return response;
        }

        List<ArticleListResult.DatasBean> list = data.getDatas();
        if (list == null || list.size() == 0) {
            return response;
        }

        ArrayList<ArticleListResult.DatasBean> filtered = new ArrayList<>();
        for (ArticleListResult.DatasBean bean : list) {
            // Each bean needs a non-null id here, or equals throws.
            if (!bean.getId().equals(articleId)) {
                filtered.add(bean);
            }
            // Stops once two are kept. For example, [A, current, B, C] gives [A, B].
            if (filtered.size() == 2) break;
        }
        data.setDatas(filtered);

        // The trimmed list replaces the original inside the same result object, which is then
        // wrapped as a new successful response.
        return e_2.a(r.a(data));
    }

    @Override
    public j<e_2<ApiResult>> rewardArticle(ArticleDetailResult.DatasBean article) {
        android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
        // Sends the stored user's account id with the article and its reward score.
        params.put("accountId", new UserHelper(context).getUser().id);
        params.put("articleId", article.getId());
        params.put("rewardScore", article.getRewardScore());
        return api.rewardArticle(params).b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }

    /*
     * 开始请求视频详情
     */
    @Override
    public j<e_2<ApiResult>> fetchVideoDetail(ArticleDetailResult.DatasBean.ArticleVideoBean videoBean) {
        android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
        params.put("id", videoBean.videoId);
        return api.getVideoDetail(params).b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }

    /*
     * 点赞
     */
    @Override
    public j<e_2<ArticleLikeResult>> likeArticle(String id) {
        android.support.v4.f.a_2<String, String> params = new android.support.v4.f.a_2<>();
        params.put("id", id);
        return api.likeArticle(params).b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<AddVideoIntegralResult>> addVideoIntegral(ArticleDetailResult.DatasBean.ArticleVideoBean video) {
        android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
        params.put("rewardScore", video.rewardScore);
        params.put("videoId", video.videoId);
        return api.addVideoIntegral(params).b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }
}
