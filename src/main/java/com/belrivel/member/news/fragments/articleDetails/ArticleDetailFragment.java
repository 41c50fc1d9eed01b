/*
 * Wires the article detail screen: the arguments give the article id and channel, the binder
 * widget emits user events, and the presenter model turns each event into a request whose result
 * goes back to the widget. initExtras must run before initView, because every request uses
 * articleId and channel. Like clicks, reward clicks, video starts and video completions each
 * become one request. The detail and the related list load once, when the view is set up.
 */
package com.belrivel.member.news.fragments.articleDetails;

import android.os.Bundle;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import app.base.BaseMvvmFragment;
import app.network.ApiResponse;

/**
 * 信息内容页面: the article with its media, two related articles of its channel, the like button,
 * and the reading and video rewards.
 */
public class ArticleDetailFragment extends BaseMvvmFragment<ArticleDetailModelImpl, ArticleDetailVideoWidget> {

    private String articleId;

    private NewsChannelResult.DatasBean channel;

    /**
     * Packs the id under ARTICLE_ID and the Parcelable channel under BLOCK; initExtras reads them
     * back with the same keys.
     */
    public static ArticleDetailFragment newInstance(String articleId, NewsChannelResult.DatasBean channel) {
        Bundle args = new Bundle();
        args.putString("ARTICLE_ID", articleId);
        args.putParcelable("BLOCK", channel);
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initExtras() {
        articleId = getArguments().getString("ARTICLE_ID");
        channel = getArguments().getParcelable("BLOCK");
    }

    @Override
    public void initView() {
        binder.showChannel(channel);
        // flatMap sends one like request for each click. Only onSuccess is overridden, so failures
        // go to ResponseHandler's own handling.
        binder.likeClicks().flatMap(click -> presenter.likeArticle(articleId)).subscribe(new ResponseHandler<ArticleLikeResult>() {
            @Override
            public void onSuccess(ArticleLikeResult result) {
                binder.showLikeResult(result);
            }
        });
        // Rewards and the two video calls use plain ResponseHandlers, so their successful results
        // change nothing on screen.
        binder.rewardClicks().flatMap(presenter::rewardArticle).subscribe(new ResponseHandler<ApiResponse>());
        binder.videoPlaySource().flatMap(presenter::fetchVideoDetail).subscribe(new ResponseHandler<ApiResponse>());
        binder.videoRewardSource().flatMap(presenter::addVideoIntegral).subscribe(new ResponseHandler<AddVideoIntegralResult>());
        presenter.getArticleDetail(articleId).subscribe(new ResponseHandler<ArticleDetailResult>() {
            @Override
            public void onSuccess(ArticleDetailResult result) {
                binder.showArticleDetail(result);
            }
        });
        presenter.getArticleList(articleId, channel).subscribe(new ResponseHandler<ArticleListResult>() {
            @Override
            public void onSuccess(ArticleListResult result) {
                binder.showArticleList(result);
            }
        });
    }

    @Override
    public ArticleDetailVideoWidget createBinder() {
        return new ArticleDetailVideoWidget();
    }

    @Override
    public ArticleDetailModelImpl createPresenter() {
        return new ArticleDetailModelImpl();
    }
}
