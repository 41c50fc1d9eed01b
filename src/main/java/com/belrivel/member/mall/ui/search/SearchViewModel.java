package com.belrivel.member.mall.ui.search;

import android.app.Application;
import android.text.TextUtils;

import b.o.o;
import b.o.q;
import b.o.r;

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
import app.lib.common.util.SearchHistoryStore;
import app.util.UserStore;

import f.a.d0.a_2;
import f.a.y.d_2;
import f.a.y.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Search screen state. Searching is ready only when the keyword is non-empty, at least one
 * suggestion exists and searchEnabled is true.
 */
public class SearchViewModel extends ListViewModel {
    public q<Boolean> searchEnabled = new q<>();
    public o<Boolean> canSearch = new o<>();
    public q<List<String>> history = new q<>();
    public ListLiveData<ProductEntity> products = new ListLiveData<>();
    public ListLiveData<SearchSuggest> suggests = new ListLiveData<>();
    public q<List<String>> hotWords = new q<>();
    public q<String> keyword = new q<>();
    public q<SearchParams> filter = new q<>();
    public a_2<String> keywordSubject = a_2.j();

    public SearchViewModel(Application application) {
        super(application);

        try {
            String userId = UserStore.getUserInfo().id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 加载历史记录
        history.b(SearchHistoryStore.loadHistory());
        searchEnabled.b(true);

        // 过滤条件变化时，刷新数据
        o<String> filterIfChanged = new o<>();
        // 保持激活，使数据源生效
        filterIfChanged.a((r<String>) s -> {
        });
        // Every filter change reloads from page 1, so a new filter never appends to pages of the
        // old result.
        filterIfChanged.a(filter, (r<SearchParams>) params -> loadProducts(1, params));

        // 更新是否可以搜索
        canSearch.a(searchEnabled, aBoolean -> {
            canSearch.b(isSearchReady());
        });
        canSearch.a(suggests, aBoolean -> {
            canSearch.b(isSearchReady());
        });
        canSearch.a(keyword, s -> {
            // Keywords go to keywordSubject for suggestions only while searchEnabled is true;
            // readiness is still recomputed either way.
            if (searchEnabled.a()) {
                keywordSubject.onNext(s);
            }
            canSearch.b(isSearchReady());
        });

        // 关键词变化时，重新获取下拉列表
        addDisposable(keywordSubject.a(380, TimeUnit.MILLISECONDS)
                .b(f.a.v.c.a_2.a())
                .a((g_2<String>) s -> s.length() > 0)
                .a((g_2<String>) s -> s.trim().length() > 0)
                .c(s -> s.trim())
                .c((d_2<String>) s -> {
                    fetchSuggestions(s);
                }));
    }

    public void updateFilter(SearchParams param) {
        if (param == null) {
            return;
        }
        // A null param is ignored; an empty keyword in the params is filled from the current
        // keyword.
        if (TextUtils.isEmpty(param.keyword)) {
            param.keyword = keyword.a();
        }
        this.filter.b(param);
    }

    public void fetchSuggestions(String searchListener) {
        addDisposable(SearchRequests.fetchSuggestions(searchListener)
                .c(new ResponseHandler<SuggestResult>() {
                    @Override
                    public void onFailure(int errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(SuggestResult result) {
                        super.onSuccess(result);
                        // A reply for text the keyword no longer matches is stale, so the list is
                        // emptied instead of showing old suggestions.
                        if (searchListener.equals(keyword.a())) {
                            suggests.addAllSafe(result.datas);
                        } else {
                            suggests.addAllSafe(Collections.emptyList());
                        }
                    }
                }));
    }

    /**
     * Recomputed whenever searchEnabled, suggests or keyword changes.
     */
    public final boolean isSearchReady() {
        return !TextUtils.isEmpty(keyword.a())
                && suggests.size2() > 0
                && searchEnabled.a();
    }

    /**
     * A fresh filter holding only the keyword, so earlier filter options are dropped and page 1
     * loads.
     */
    public void searchWithKeyword() {
        SearchParams filter = new SearchParams();
        filter.keyword = keyword.a();
        updateFilter(filter);
    }

    public void loadHotWords() {
        addDisposable(SearchRequests.fetchHotWords()
                .c(new ResponseHandler<OtherSearchResult>() {
                    @Override
                    public void onSuccess(OtherSearchResult result) {
                        if (result != null) {
                            hotWords.b(result.datas);
                        }
                    }
                }));
    }

    public void clearHistory() {
        history.b(new ArrayList<>());
        SearchHistoryStore.saveHistory(null);
    }

    /**
     * Moves the current keyword to the front, removing an earlier copy so each entry appears once,
     * then persists the list.
     */
    public void addToHistory() {
        List<String> history = this.history.a();
        history.remove(keyword.a());
        history.add(0, keyword.a());
        this.history.b(history);
        SearchHistoryStore.saveHistory(history);
    }

    /**
     * Later pages reuse the last filter.
     */
    public void loadPage(int pageIndex) {
        loadProducts(pageIndex, filter.a());
    }

    public final void loadProducts(final int page, SearchParams filter) {
        // Page size is fixed at 10.
        addDisposable(SearchRequests.fetchCommodities(page, 10, filter)
                .c(new ResponseHandler<CommodityListResult>() {
                    @Override
                    public void onFailure(int errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                        // On failure the product list is emptied, whatever page was requested.
                        stopLoading();
                        products.setValueInternal(Collections.emptyList());
                    }

                    @Override
                    public void onSuccess(CommodityListResult result) {
                        // onDataLoaded gets null data when the result itself is null.
                        onDataLoaded(result, result == null ? null : result.datas);
                        if (result != null) {
                            // Page 1 or lower replaces the list; later pages append to it.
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
