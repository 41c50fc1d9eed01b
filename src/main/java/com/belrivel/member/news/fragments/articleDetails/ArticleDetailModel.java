/*
 * Declares the data operations of the article detail screen: loading an article and its related
 * list, rewarding points for an article or a video, fetching video detail, and liking. Each
 * returns an RxJava Observable of a Retrofit Result, so HTTP and transport failures arrive as
 * values rather than as stream errors.
 */
package com.belrivel.member.news.fragments.articleDetails;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface ArticleDetailModel extends Model {

    Observable<Result<ArticleDetailResult>> getArticleDetail(String articleId);

    Observable<Result<ArticleListResult>> getArticleList(String articleId, NewsChannelResult.DatasBean channel);

    Observable<Result<ApiResponse>> rewardArticle(ArticleDetailResult.ArticleDetailBean article);

    Observable<Result<ApiResponse>> fetchVideoDetail(ArticleDetailResult.ArticleVideoBean videoBean);

    Observable<Result<ArticleLikeResult>> likeArticle(String id);

    Observable<Result<AddVideoIntegralResult>> addVideoIntegral(ArticleDetailResult.ArticleVideoBean articleVideo);

}
