package com.belrivel.member.news.fragments.articleDetails;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import io.a.j;

/**
 * View side of the article detail screen. The show methods render results, and the stream methods
 * emit user actions for subscribers.
 */
public interface ArticleDetailWidget extends Widget {

    void showArticleDetail(ArticleDetailResult result);

    void showArticleList(ArticleListResult list);

    void showChannel(NewsChannelResult.DatasBean channel);

    void showLikeResult(ArticleLikeResult result);

    j<Object> likeClicks();

    j<ArticleDetailResult.DatasBean> rewardClicks();

    /**
     * Emits the video bean whose details should be fetched when the user starts playback.
     */
    j<ArticleDetailResult.DatasBean.ArticleVideoBean> videoPlaySource();

    j<ArticleDetailResult.DatasBean.ArticleVideoBean> videoRewardSource();

}
