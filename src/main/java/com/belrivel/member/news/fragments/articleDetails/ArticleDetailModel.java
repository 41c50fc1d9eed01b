package com.belrivel.member.news.fragments.articleDetails;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Data operations behind the article detail screen.
 */
public interface ArticleDetailModel extends Model {

    j<e_2<ArticleDetailResult>> getArticleDetail(String articleId);

    /**
     * A null channel requests the general list instead of a block list. The article with articleId
     * is left out of the result.
     */
    j<e_2<ArticleListResult>> getArticleList(String articleId, NewsChannelResult.DatasBean channel);

    j<e_2<ApiResult>> rewardArticle(ArticleDetailResult.DatasBean article);

    j<e_2<ApiResult>> fetchVideoDetail(ArticleDetailResult.DatasBean.ArticleVideoBean videoBean);

    j<e_2<ArticleLikeResult>> likeArticle(String id);

    j<e_2<AddVideoIntegralResult>> addVideoIntegral(ArticleDetailResult.DatasBean.ArticleVideoBean articleVideo);

}
