package com.belrivel.member.news.search;

import android.app.Application;

import b.o.o;
import b.o.q;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ArticleListResult;

import app.base2.ListViewModel;
import app.client.common.util.SearchHistory;
import app.client.member.news.search.SearchRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ListViewModel {

    public ListLiveData<ArticleListResult.ArticleBean> articles = new ListLiveData<>();
    public q<String> keyword = new q<>();
    public q<List<String>> history = new q<>();
    /**
     * Starts as true and is set to false by submitSearch.
     */
    public o<Boolean> historyVisible = new o<>();

    public SearchViewModel(Application application) {
        super(application);
        history.b(SearchHistory.getHistory());
        historyVisible.b(true);
    }

    public void loadPage(int pageNum) {
        // The keyword is read when the request is made, so a later edit does not affect requests
        // already sent.
        addDisposable(SearchRepository.searchArticles(pageNum, keyword.a())
                .c(new ResponseHandler<ArticleListResult>() {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        retry();

                    }

                    @Override
                    public void onSuccess(ArticleListResult data) {
                        handleResult(data, data.datas);
                        if (pageNum <= 1) {
                            articles.addAllSafe(data.datas);
                        } else {
                            articles.addAll2(data.datas);
                        }
                    }
                }));
    }

    public void clearHistory() {
        history.b(new ArrayList<>());
        // Storage gets null while the live value becomes an empty list, so observers never see
        // null from this path.
        SearchHistory.saveHistory(null);
    }

    public void submitSearch() {
        // Moves the keyword to the front, removing its first earlier copy. Example: [a, b, c] with
        // keyword b becomes [b, a, c]. The list is changed in place and then set again so
        // observers are notified.
        List<String> h = history.a();
        h.remove(keyword.a());
        h.add(0, keyword.a());
        history.b(h);
        SearchHistory.saveHistory(h);
        // History is hidden before page 1 is requested.
        historyVisible.b(false);
        loadPage(1);
    }
}
