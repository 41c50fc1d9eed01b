/*
 * Loads pages of articles for one block into the articles list. loadPage asks NewsRepository for
 * the given page of whatever blockId holds at call time and registers the subscription with
 * addDisposable. On success the result goes through onDataLoaded and then into articles; on
 * failure loading is stopped and articles is left as it was.
 */
package com.belrivel.member.news.news;

import android.app.Application;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ArticleListResult;

import app.base2.ListViewModel;
import news.ui.fragment.NewsRepository;

public class BlockViewModel extends ListViewModel {

    public String blockId;
    public ListLiveData<ArticleListResult.ArticleBean> articles = new ListLiveData<>();

    public BlockViewModel(Application application) {
        super(application);
    }

    public void loadPage(final int pageNum) {
        addDisposable(NewsRepository.fetchArticles(pageNum, blockId)
                .subscribe(new ResponseHandler<ArticleListResult>() {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        stopLoading();

                    }

                    @Override
                    public void onSuccess(ArticleListResult data) {
                        onDataLoaded(data, data.datas);
                        // Page numbers 1 and below count as a first page; e.g. loadPage(1) goes
                        // through addAllSafe, while loadPage(2) goes through addAll2.
                        if (pageNum <= 1) {
                            articles.addAllSafe(data.datas);
                        } else {
                            articles.addAll2(data.datas);
                        }
                    }
                }));
    }

    public void onArticleClick(ArticleListResult.ArticleBean item) {
    }
}
