/*
 * Contract between the article detail view and the code that drives it. The show methods push
 * loaded data into the view. The Observable methods expose like clicks, reward clicks and video
 * play and reward events as streams for the other side to subscribe to.
 */
package com.belrivel.member.news.fragments.articleDetails;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import io.reactivex.Observable;

public interface ArticleDetailWidget extends Widget {

    void showArticleDetail(ArticleDetailResult result);

    void showArticleList(ArticleListResult list);

    void showChannel(NewsChannelResult.DatasBean channel);

    void showLikeResult(ArticleLikeResult result);

    Observable<Object> likeClicks();

    Observable<ArticleDetailResult.ArticleDetailBean> rewardClicks();

    Observable<ArticleDetailResult.ArticleVideoBean> videoPlaySource();

    Observable<ArticleDetailResult.ArticleVideoBean> videoRewardSource();

}
