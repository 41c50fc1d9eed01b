/*
 * Holds the article screen's state as LiveData and issues its ArticleApi requests, each kept
 * through addDisposable. loadDetail publishes the detail, like state and episode list, locks
 * episodes beyond getUnLockNum and parses share text and cover on the IO scheduler; a partial
 * reload refreshes only likes and episodes. Rewards come from the activity's timers into
 * recordRead and addVideoIntegral. A video reward also records an unlock, which triggers a partial
 * reload while any episode is still locked. toggleLike moves the count optimistically and then
 * reconciles it with the server's answer.
 */
package com.belrivel.member.news.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleDetailResult.ArticleVideoBean;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.ArticleListResult.ArticleBean;

import app.base2.DisposableViewModel;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.rx.DisposingObserver;
import app.news.module.data.ArticleApi;

import io.reactivex.Observable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.List;

public class DetailViewModel extends DisposableViewModel {

    //文章详情
    public MutableLiveData<ArticleDetailResult.ArticleDetailBean> articleDetail;
    //集数
    public MutableLiveData<String> episodeCountText;
    //是否点赞
    public MutableLiveData<Boolean> liked;
    //点赞数
    public MutableLiveData<Integer> likeCount;
    //是否有视频
    public MutableLiveData<Boolean> hasVideo;
    //视频列表
    public ListLiveData<ArticleVideoBean> videoList;
    //文章列表
    public ListLiveData<ArticleBean> articleList;

    public String articleId;
    public String channel = "";
    /**
     * Set during loadDetail when any episode index is at or beyond the unlock count; unlockVideo
     * reloads only while it is true.
     */
    private boolean unlockPending = false;
    /**
     * An empty value means not parsed yet, so an article with empty body text is parsed again on
     * every share attempt.
     */
    public String shareTitle;
    public String shareCover;

    public DetailViewModel(Application application) {
        super(application);
        articleDetail = new MutableLiveData<>();
        episodeCountText = new MutableLiveData<>();
        videoList = new ListLiveData<>();
        articleList = new ListLiveData<>();
        liked = new MutableLiveData<>();
        // liked starts false so toggleLike can unbox it; likeCount stays null until a detail
        // loads, and toggleLike returns early without one.
        liked.setValue(false);
        likeCount = new MutableLiveData<>();
        hasVideo = new MutableLiveData<>();
    }

    /**
     * 记录观看状态
     */
    public void recordView() {
        // The response only goes through the default handler; nothing is published.
        addDisposable(
                ArticleApi
                        .requestArticleStatus(articleId)
                        .subscribe(new ResponseHandler<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse data) {
                                super.onSuccess(data);
                            }
                        })
        );
    }

    //重新加载详情
    public void reloadDetail() {
        loadDetail(false);
    }

    //加载详情,updateVideo为true时只更新点赞和视频列表
    public void loadDetail(boolean updateVideo) {
        addDisposable(
                ArticleApi
                        .requestArticleDetail(articleId)
                        .subscribe(new ResponseHandler<ArticleDetailResult>() {

                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                            }

                            @Override
                            public void onSuccess(ArticleDetailResult data) {
                                // A response without datas changes nothing, so earlier values stay
                                // in place.
                                ArticleDetailResult.ArticleDetailBean detailBean = data.datas;
                                if (detailBean == null)
                                    return;
                                // fromCache is copied onto the bean so the activity's observer can
                                // skip recordView for cached data.
                                detailBean.fromCache = data.fromCache;
                                // Only full loads publish articleDetail and hasVideo, which is
                                // what triggers the activity's observer; partial reloads from
                                // unlockVideo skip both.
                                if (!updateVideo) {
                                    articleDetail.setValue(detailBean);
                                    hasVideo.setValue(data.datas.hasVideo());
                                    // The share parse writes shareTitle and shareCover without any
                                    // LiveData update, so shareArticle parses on its own if the
                                    // title is still empty.
                                    if (detailBean != null && detailBean.articleContext != null) {
                                        //异步解析分享信息
                                        Observable.just(detailBean.articleContext)
                                                  .compose(RxSchedulers.getIoTransformer())
                                                  .subscribe(new DisposingObserver<String>() {
                                                      @Override
                                                      public void onNext(String value) {
                                                          parseShareInfo(value);
                                                      }
                                                  });
                                    }
                                }
                                liked.setValue(data.datas.fabulousFlag);
                                likeCount.setValue(data.datas.fabulousNumber);
                                // Reset before the episode loop so the flag reflects only the list
                                // just received.
                                unlockPending = false;
                                if (detailBean != null && detailBean.articleVideoes != null) {
                                    // range emits synchronously, indexes 0 to size-1 in order.
                                    // With 5 episodes and getUnLockNum() 2, index 0 is checked, 0
                                    // and 1 stay unlocked, 2 to 4 are locked, labels run 1 to 5,
                                    // and unlockPending becomes true.
                                    Observable.range(0, detailBean.articleVideoes.size())
                                              .subscribe(index -> {
                                                  if (index == 0) {
                                                      // The first episode is marked checked on every load,
                                                      // full or partial.
                                                      data.datas.articleVideoes.get(index).checked = true;
                                                  }
                                                  data.datas.articleVideoes.get(index).isLocked = index >= data.datas.getUnLockNum();
                                                  data.datas.articleVideoes.get(index).label = index + 1 + "";
                                                  if (data.datas.articleVideoes.get(index).isLocked)
                                                      unlockPending = true;
                                              })
                                              .dispose();
                                    // episodeCountText shows the total, so 5 episodes give 共5集.
                                    videoList.setValue(data.datas.articleVideoes);
                                    episodeCountText.setValue("共" + data.datas.articleVideoes.size() + "集");
                                }

                            }

                        })
        );
    }

    //点了点赞
    public void toggleLike() {
        if (articleDetail == null || articleDetail.getValue() == null)
            return;
        // Optimistic step: the count moves by one against the current liked state, while liked
        // itself waits for the server.
        if (liked.getValue()) {
            likeCount.setValue(likeCount.getValue() - 1);
        } else {
            likeCount.setValue(likeCount.getValue() + 1);
        }
        addDisposable(
                ArticleApi
                        .requestArticleLike(articleId)
                        .subscribe(new ResponseHandler<ArticleLikeResult>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                            }

                            @Override
                            public void onSuccess(ArticleLikeResult data) {
                                // Reconciles against the loaded fabulousNumber, not the optimistic
                                // count. Loaded 10 and unliked, a server reply of liked gives 11;
                                // loaded 10 and liked, a reply of not liked gives 9; matching
                                // flags keep 10.
                                liked.setValue(data.datas.isLike);
                                if (articleDetail.getValue().fabulousFlag && !liked.getValue())
                                    likeCount.setValue(articleDetail.getValue().fabulousNumber - 1);
                                else if (!articleDetail.getValue().fabulousFlag && liked.getValue())
                                    likeCount.setValue(articleDetail.getValue().fabulousNumber + 1);
                                else
                                    likeCount.setValue(articleDetail.getValue().fabulousNumber);
                            }
                        })
        );
    }

    //加载文章列表
    public void loadArticleList() {
        addDisposable(
                ArticleApi
                        .requestArticleList(articleId, channel)
                        .subscribe(new ResponseHandler<ArticleListResult>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                // A failure publishes null, clearing the related list.
                                articleList.setValue((List) null);
                            }

                            @Override
                            public void onSuccess(ArticleListResult data) {
                                articleList.setValue(data.datas);
                            }
                        })
        );

    }

    /**
     * 文章阅读积分上报
     */
    public void recordRead() {
        // Offline calls return without making a request.
        if (!hasNetwork())
            return;
        addDisposable(
                ArticleApi
                        .requestArticleReward(articleDetail.getValue())
                        .subscribe(new ResponseHandler<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse data) {
                                super.onSuccess(data);
                            }
                        })
        );
    }

    //获取视频积分
    public void addVideoIntegral(ArticleVideoBean videoBean) {
        if (!hasNetwork())
            return;
        addDisposable(
                ArticleApi
                        .requestVideoReward(videoBean)
                        .subscribe(new ResponseHandler<AddVideoIntegralResult>() {
                            @Override
                            public void onSuccess(AddVideoIntegralResult data) {
                                super.onSuccess(data);
                            }
                        })
        );
        // The unlock record is sent right after the reward request without waiting for its result,
        // and both sit behind the network check above.
        unlockVideo(videoBean);
    }


    //视频解锁记录
    public void unlockVideo(ArticleVideoBean videoBean) {
        addDisposable(
                ArticleApi
                        .requestVideoView(videoBean)
                        .subscribe(new ResponseHandler<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse data) {
                                super.onSuccess(data);
                                // Reloads only likes and episodes, and only while some episode was
                                // locked at the last load, so newly unlocked episodes appear.
                                if (DetailViewModel.this.unlockPending)
                                    loadDetail(true);
                            }
                        })
        );
    }

    public void parseShareInfo(String context) {
        if (TextUtils.isEmpty(context))
            return;
        // Once a title is set, every later call returns here, whichever caller reaches it first.
        if (!TextUtils.isEmpty(shareTitle))
            return;
        Document doc = Jsoup.parse(context);
        // The body's visible text, with tags removed, becomes the share title; 250 characters of
        // text keep the first 100.
        String title = doc.body().text();
        if (title == null)
            title = "";
        //分享标题最多取100个字符
        if (title.length() > 100) {
            title = title.substring(0, 100);
        }
        // The cover is the src of the first img whose src contains .png, .jpg or .jpeg in any
        // case; with no match, shareCover keeps its previous value.
        Elements imgs = doc.select("img[src~=(?i)\\.(png|jpe?g)]");
        if (imgs != null && !imgs.isEmpty()) {
            shareCover = imgs.first().attr("src");
        }
        // shareTitle is written after the cover, so a non-empty title means both have been parsed.
        shareTitle = title;
    }
}
