/*
 * Holds the search screen's state as LiveData: keyword, suggestions, history, hot words and paged
 * product results. Each keyword change goes through canSearch into keywordSubject. After a 380 ms
 * debounce and blank filtering, it reaches fetchSuggestions, whose reply is kept only if it still
 * matches the current trimmed keyword. Setting filter through updateFilter or searchWithKeyword
 * loads page 1, and loadPage reuses the latest filter for later pages. canSearch is recomputed
 * from searchEnabled, suggests and keyword whenever any of them changes.
 */
package com.belrivel.member.mall.ui.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.OtherSearchResult;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.SearchSuggest;
import com.belrivel.common.network.entities.SuggestResult;

import app.base2.ListViewModel;
import app.search.sort.SearchParams;
import app.search.sort.SearchRequests;
import app.mobile.common.util.SearchHistory;
import app.util.UserStore;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchViewModel extends ListViewModel {
    public MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>();
    /**
     * Derived value, set only by the three sources added in the constructor; it is true exactly
     * when isSearchReady() is.
     */
    public MediatorLiveData<Boolean> canSearch = new MediatorLiveData<>();
    public MutableLiveData<List<String>> history = new MutableLiveData<>();
    public ListLiveData<ProductEntity> products = new ListLiveData<>();
    public ListLiveData<SearchSuggest> suggests = new ListLiveData<>();
    public MutableLiveData<List<String>> hotWords = new MutableLiveData<>();
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public MutableLiveData<SearchParams> filter = new MutableLiveData<>();
    /**
     * Fed by the keyword source of canSearch, and only while searchEnabled is true, so disabling
     * search stops new suggestion requests.
     */
    public PublishSubject<String> keywordSubject = PublishSubject.create();
    // A new filter restarts the results at page 1; the screen resets its paging then.
    public MutableLiveData<Boolean> resetSignal = new MutableLiveData<>();

    public SearchViewModel(Application application) {
        super(application);

        try {
            String userId = UserStore.getUserInfo().id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 加载历史记录
        history.setValue(SearchHistory.getHistory());
        // The keyword source reads searchEnabled as a primitive boolean, so it needs a non-null
        // value before keyword first changes.
        searchEnabled.setValue(true);

        // 过滤条件变化时，刷新数据
        MediatorLiveData<String> filterIfChanged = new MediatorLiveData<>();
        // 保持激活，使数据源生效
        filterIfChanged.observeForever((Observer<String>) s -> {
        });
        // Every value set on filter, even the same params object again, reloads page 1 with it;
        // the mediator never holds a value of its own.
        filterIfChanged.addSource(filter, (Observer<SearchParams>) params -> loadProducts(1, params));

        // 更新是否可以搜索
        canSearch.addSource(searchEnabled, aBoolean -> {
            canSearch.setValue(isSearchReady());
        });
        canSearch.addSource(suggests, aBoolean -> {
            canSearch.setValue(isSearchReady());
        });
        // The keyword is pushed to the subject before canSearch is recomputed, so the suggestion
        // pipeline sees every change made while search is enabled.
        canSearch.addSource(keyword, s -> {
            if (searchEnabled.getValue()) {
                keywordSubject.onNext(s);
            }
            canSearch.setValue(isSearchReady());
        });

        // 关键词变化时，重新获取下拉列表
        addDisposable(keywordSubject.debounce(380, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter((Predicate<String>) s -> s.length() > 0)
                .filter((Predicate<String>) s -> s.trim().length() > 0)
                .map(s -> s.trim())
                .subscribe((Consumer<String>) s -> {
                    fetchSuggestions(s);
                }));
    }

    /**
     * Null params are ignored. An empty keyword on the params is filled from the current keyword,
     * and resetSignal fires before filter so paging resets before the page-1 load that the filter
     * source starts.
     */
    public void updateFilter(SearchParams param) {
        if (param == null) {
            return;
        }
        if (TextUtils.isEmpty(param.keyword)) {
            param.keyword = keyword.getValue();
        }
        resetSignal.setValue(true);
        this.filter.setValue(param);
    }

    /**
     * A reply is compared with the current trimmed keyword; if the user has moved on, for example
     * a reply for "ab" after typing "abc", suggests gets an empty list instead of the stale
     * results.
     */
    public void fetchSuggestions(String searchListener) {
        addDisposable(SearchRequests.fetchSuggestions(searchListener)
                .subscribe(new ResponseHandler<SuggestResult>() {
                    @Override
                    public void onFailure(int errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(SuggestResult result) {
                        super.onSuccess(result);
                        if (keyword.getValue() != null && searchListener.equals(keyword.getValue().trim())) {
                            suggests.addAllSafe(result.datas);
                        } else {
                            suggests.addAllSafe(Collections.emptyList());
                        }
                    }
                }));
    }

    /**
     * Needs a non-empty keyword, at least one suggestion and searchEnabled true; all three sources
     * of canSearch call it.
     */
    public final boolean isSearchReady() {
        return !TextUtils.isEmpty(keyword.getValue())
                && suggests.size2() > 0
                && searchEnabled.getValue();
    }

    /**
     * Builds fresh params holding only the keyword, so fields from any earlier filter are dropped
     * before updateFilter restarts at page 1.
     */
    public void searchWithKeyword() {
        SearchParams filter = new SearchParams();
        filter.keyword = keyword.getValue();
        updateFilter(filter);
    }

    /**
     * A null result leaves hotWords unchanged; failures fall to ResponseHandler's default
     * handling.
     */
    public void loadHotWords() {
        addDisposable(SearchRequests.fetchHotWords()
                .subscribe(new ResponseHandler<OtherSearchResult>() {
                    @Override
                    public void onSuccess(OtherSearchResult result) {
                        if (result != null) {
                            hotWords.setValue(result.datas);
                        }
                    }
                }));
    }

    public void clearHistory() {
        history.setValue(new ArrayList<>());
        // Empties the in-memory list and passes null to SearchHistory.saveHistory.
        SearchHistory.saveHistory(null);
    }

    /**
     * Moves the current keyword to the front without duplicating it, e.g. history [b, a] with
     * keyword a becomes [a, b]; the held list is changed in place and set again so observers are
     * notified, then saved.
     */
    public void addToHistory() {
        List<String> history = this.history.getValue();
        history.remove(keyword.getValue());
        history.add(0, keyword.getValue());
        this.history.setValue(history);
        SearchHistory.saveHistory(history);
    }

    public void loadPage(int pageIndex) {
        // Uses the latest filter value, so pages after the first continue the most recent search.
        loadProducts(pageIndex, filter.getValue());
    }

    /**
     * Requests 10 items per page. Failure stops loading and gives products an empty list; on
     * success onDataLoaded sees the result first, then page 1 or below goes through addAllSafe and
     * later pages through addAll2.
     */
    public final void loadProducts(final int page, SearchParams filter) {
        addDisposable(SearchRequests.fetchCommodities(page, 10, filter)
                .subscribe(new ResponseHandler<CommodityListResult>() {
                    @Override
                    public void onFailure(int errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                        stopLoading();
                        products.setValueInternal(Collections.emptyList());
                    }

                    @Override
                    public void onSuccess(CommodityListResult result) {
                        onDataLoaded(result, result == null ? null : result.datas);
                        if (result != null) {
                            if (page <= 1) {
                                products.addAllSafe(result.datas);
                            } else {
                                products.addAll2(result.datas);
                            }
                        }
                    }
                }));
    }
}
