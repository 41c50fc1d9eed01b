/*
 * Backs the search screen: the keyword being typed, the article results, the saved search history
 * and whether history or results are shown. submitSearch moves the keyword to the front of
 * history, saves it, switches to results and loads page 1. loadPage fetches a page for the current
 * keyword through SearchRepository and adds it to articles, as in the block list.
 */
package com.belrivel.member.news.search;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ArticleListResult;

import app.base2.ListViewModel;
import app.mobile.common.util.SearchHistory;
import app.client.member.news.search.SearchRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ListViewModel {

    public ListLiveData<ArticleListResult.ArticleBean> articles = new ListLiveData<>();
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public MutableLiveData<List<String>> history = new MutableLiveData<>();
    public MediatorLiveData<Boolean> historyVisible = new MediatorLiveData<>();

    public SearchViewModel(Application application) {
        super(application);
        history.setValue(SearchHistory.getHistory());
        historyVisible.setValue(true);
    }

    public void loadPage(int pageNum) {
        addDisposable(SearchRepository.searchArticles(pageNum, keyword.getValue())
                .subscribe(new ResponseHandler<ArticleListResult>() {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        stopLoading();

                    }

                    @Override
                    public void onSuccess(ArticleListResult data) {
                        onDataLoaded(data, data.datas);
                        if (pageNum <= 1) {
                            articles.addAllSafe(data.datas);
                        } else {
                            articles.addAll2(data.datas);
                        }
                    }
                }));
    }

    public void clearHistory() {
        history.setValue(new ArrayList<>());
        // The stored history is saved as null while the live value becomes an empty list, so a
        // later submitSearch still has a list to change.
        SearchHistory.saveHistory(null);
    }

    public void submitSearch() {
        // The list held in history is changed in place; e.g. history [a, b, c] with keyword b
        // becomes [b, a, c], and a new keyword d gives [d, a, b, c].
        List<String> h = history.getValue();
        h.remove(keyword.getValue());
        h.add(0, keyword.getValue());
        history.setValue(h);
        SearchHistory.saveHistory(h);
        historyVisible.setValue(false);
        loadPage(1);
    }
}
