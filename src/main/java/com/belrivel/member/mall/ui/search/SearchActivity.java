/*
 * Runs product search: the user types or picks a keyword, and results load page by page into a
 * refresh list through SearchViewModel. loadIntentParams turns intent extras into a SearchParams
 * object, and an incoming keyword starts a search at once. performSearch sets searchEnabled to
 * false, and focusing the input or pressing back over a typed keyword sets it to true again. The
 * history and hot-word tags fill in from view model LiveData. Sort buttons edit searchParams and
 * pass it to updateFilter, and performSearch copies the view model's filter back so later sorts
 * build on the current search.
 */
package com.belrivel.member.mall.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.SearchSuggest;
import com.belrivel.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import app.dialog.ConfirmDialog;
import mall.module.AppDrawable;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.mall.databinding.ActivitySearchBinding;
import app.mall.databinding.SearchBarBinding;
import app.search.sort.SearchParams;
import app.search.sort.SortPopup;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 搜索
 */
@Route(path = "/mall/commodity/search")
public class SearchActivity extends RefreshListActivity<SearchViewModel, ActivitySearchBinding> implements BaseDataAdapter.ItemClickListener {

    public ClearEditText searchInput;

    /**
     * These extras are read again in loadIntentParams, and the values it sets are the ones used.
     */
    @Autowired(name = "isRecommend")
    public boolean recommend;
    @Autowired(name = "searchKey")
    public String searchKey;
    @Autowired(name = "value")
    public String value;
    @Autowired(name = "key")
    public String key;
    @Autowired(name = "name")
    public String searchName;
    @Autowired(name = "catId")
    public String categoryId;
    @Autowired(name = "claId")
    public String classId;
    @Autowired(name = "shop")
    public int shopId;
    @Autowired(name = "shop")
    public int shopCode = 0;
    @Autowired(name = "type")
    public int searchType = 0;

    /**
     * Page to request next: reset to 1 on refresh and by resetSignal, and raised by one on each
     * load more.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_search;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Current filter. It is replaced by the view model's filter after each performSearch and
     * edited in place by the sort buttons.
     */
    public SearchParams searchParams = new SearchParams();

    public PopupWindow sortPopup;

    /**
     * Last position picked in the sort popup: 0 gives "recommend" ordering, any other position
     * gives "createdDate".
     */
    public int sortIndex;

    /**
     * Direction for the next price sort click; flipped after each click.
     */
    public boolean priceDescending = true;

    @Override
    public void onBackPressed() {
        // When searchEnabled is false and the keyword came from typing rather than a "name" or
        // "searchKey" extra, back clears the keyword and sets searchEnabled to true instead of
        // closing. Otherwise it closes the screen.
        if (!viewModel.searchEnabled.getValue()) {
            if (!TextUtils.isEmpty(viewModel.keyword.getValue())&& TextUtils.isEmpty(searchName)) {
                viewModel.keyword.setValue("");
                searchInput.setText("");
                viewModel.searchEnabled.setValue(true);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getIntExtra("shop", 0);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        searchInput = binding.getRoot().findViewById(ViewIds.et_search);
        // The search bar has its own binding, so the view model is set on it separately.
        DataBindingUtil.<SearchBarBinding>bind(searchInput).setViewModel(viewModel);
        // Must run before the keyword check at the end of onCreate, which reads
        // searchParams.keyword.
        loadIntentParams();
        viewModel.keyword.observe(this, text -> {
        });

        viewModel.history.observe(this, list -> {
            binding.historyFlow.removeAllViews();
            if (list != null && !list.isEmpty()) {
                // fromIterable emits synchronously, so all tags are added before dispose. Blank
                // entries make no tag, and clearing the flow first keeps tags from doubling on
                // each emission.
                Observable.fromIterable(list).subscribe((Consumer<String>) text -> {
                    if (!TextUtils.isEmpty(text)) {
                        binding.historyFlow.addView(createTagView(text, true));
                    }
                }).dispose();
            }
        });

        viewModel.hotWords.observe(this, list -> {
            binding.hotFlow.removeAllViews();
            if (list != null && !list.isEmpty()) {
                Observable.fromIterable(list).subscribe((Consumer<String>) text -> {
                    if (!TextUtils.isEmpty(text)) {
                        binding.hotFlow.addView(createTagView(text, false));
                    }
                }).dispose();
            }
        });

        // Only the keyboard's search action starts a search, but returning true consumes every
        // action.
        searchInput.setOnEditorActionListener((view, pos, event) -> {
            if (pos == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
            }
            return true;
        });
        searchInput.setFocusListener((view, focus) -> {
            if (focus) {
                viewModel.searchEnabled.setValue(true);
            }
        });

        binding.titleBar.setRightListener(view -> performSearch());

        viewModel.loadHotWords();
        // A new filter restarts paging, so the next load more asks for page 2.
        viewModel.resetSignal.observe(this, resetList -> resetList());
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                viewModel.loadPage(pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2, load more asks for page 3.
                pageNum++;
                viewModel.loadPage(pageNum);
            }
        });
        if (!TextUtils.isEmpty( searchParams.keyword)){
            viewModel.keyword.setValue(searchParams.keyword);
            // postValue applies false later on the main thread rather than at once.
            viewModel.searchEnabled.postValue(false);
            viewModel.updateFilter(searchParams);
        }
    }

    // 新的搜索条件从第一页开始
    public void resetList() {
        pageNum = 1;
    }

    public void showClearHistoryDialog() {
        ConfirmDialog.showConfirmOn(getSupportFragmentManager(),
                () -> viewModel.clearHistory(), "确定要清空历史搜索吗?");
    }

    public final void loadIntentParams() {
        // Every extra is read again here, overriding earlier values: missing strings become null
        // and missing numbers 0.
        recommend = getIntent().getBooleanExtra("isRecommend", false);
        if (recommend) {
            searchType = 1;
        }
        key = getIntent().getStringExtra("key");
        searchName = getIntent().getStringExtra("name");
        searchKey = getIntent().getStringExtra("searchKey");
        value = getIntent().getStringExtra("value");
        categoryId = getIntent().getStringExtra("catId");
        classId = getIntent().getStringExtra("claId");
        classId = getIntent().getStringExtra("claId");
        shopCode = getIntent().getIntExtra("shop", 0);
        searchType = getIntent().getIntExtra("type", 0);

        searchParams.shopCode = shopCode;
        searchParams.searchType = searchType;
        searchParams.filterKey = key;
        searchParams.filterValue = value;
        // searchName falls back to searchKey, so either extra becomes the starting keyword.
        if (TextUtils.isEmpty(searchName)) {
            searchName = searchKey;
        }
        searchParams.keyword = searchName;
        // catId and claId are copied only when non-empty; otherwise SearchParams keeps its own
        // values.
        if (!TextUtils.isEmpty(categoryId)) {
            searchParams.catId = categoryId;
        }
        if (!TextUtils.isEmpty(classId)) {
            searchParams.claId = classId;
        }
        searchParams.forceTypeOne = recommend;
    }

    public void performSearch() {
        // A blank keyword does nothing. Otherwise the method hides the keyboard, records the
        // keyword in history and runs the search. It then takes the view model's filter so later
        // sort clicks keep the new keyword.
        if (viewModel.keyword == null || TextUtils.isEmpty(viewModel.keyword.getValue())) {
            return;
        }
        hideKeyboard();
        viewModel.searchEnabled.setValue(false);
        viewModel.addToHistory();
        searchInput.clearFocus();
        viewModel.searchWithKeyword();
        searchParams = viewModel.filter.getValue();
        showLoading();

    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter a, T item, int pos) {
        ItemClickDispatcher.invokeItemClick(this, a, item, pos);
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter a, T item, int pos) {
        // A product opens the detail screen with its itemId. A suggestion clears the suggestion
        // list, fills the input with its name and searches for it.
        if (item instanceof ProductEntity) {
            ProductEntity product = (ProductEntity) item;
            ARouter.getInstance().build("/mall/commodity/detail")
                    .withString("itemId", product.itemId)
                    .navigation(getSelf());
        } else if (item instanceof SearchSuggest) {
            viewModel.suggests.clear2();
            viewModel.searchEnabled.setValue(false);
            searchInput.setText(((SearchSuggest) item).name);
            performSearch();
        }
    }

    /**
     * Builds one tag for the history or hot-word flow: 12sp grey text, 11pt side padding and a
     * 30pt height, both converted by AdaptScreenUtils, with width -2, which is WRAP_CONTENT. A tap
     * on the tag fills the input and searches.
     */
    public final TextView createTagView(final String txt, boolean isHistory) {
        TextView tv = new TextView(getSelf());
        tv.setText(txt);
        tv.setTextSize(12);
        tv.setTextColor(Color.parseColor("#888888"));
        int w = AdaptScreenUtils.pt2Px(11.0F);
        tv.setPadding(w, 0, w, 0);
        tv.setBackgroundResource(isHistory ? AppDrawable.bg_search_history_txt : AppDrawable.bg_search_hot_txt);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new ViewGroup.LayoutParams(-2, AdaptScreenUtils.pt2Px(30.0F)));
        tv.setOnClickListener(view -> {
            viewModel.searchEnabled.setValue(false);
            searchInput.setText(txt);
            performSearch();
        });
        return tv;
    }

    /**
     * type 0 is the popup sort, 1 orders by orderNum descending and 2 by price; each case ends in
     * updateFilter.
     */
    public void onSortClick(int type, View view){
        switch (type){
            case 0:
                // Acts only while the first radio is checked. The popup is built once and then
                // reused. A pick in it stores sortIndex and applies it, and opening it reapplies
                // the current sortIndex right away.
                if(binding.firstRadio.isChecked()){
                    if(sortPopup == null){
                        SortPopup sortPopup = SortPopup.getInstance();
                        sortPopup.setSelectListener(new SortPopup.OnSortSelectListener() {
                            @Override
                            public void onSortSelected(int pos) {
                                sortIndex = pos;
                                searchParams.asc = "desc";
                                if(sortIndex==0){
                                    searchParams.orderBy = "recommend";
                                }else{
                                    searchParams.orderBy = "createdDate";
                                }
                                viewModel.updateFilter(searchParams);
                            }
                        });
                        this.sortPopup = sortPopup.createPopupWindow(getSelf());
                    }
                    this.sortPopup.showAsDropDown(binding.sortGroup);

                    searchParams.asc = "desc";
                    if(sortIndex==0){
                        searchParams.orderBy = "recommend";
                    }else{
                        searchParams.orderBy = "createdDate";
                    }
                    viewModel.updateFilter(searchParams);
                }
                break;
            case 1:
                searchParams.orderBy = "orderNum";
                searchParams.asc = "desc";
                viewModel.updateFilter(searchParams);
                break;
            case 2:
                searchParams.orderBy = "price";
                // The first click sorts desc and marks secondRadio selected, then the flag flips,
                // so clicks alternate desc, asc, desc.
                if(priceDescending) {
                    searchParams.asc = "desc";
                }else{
                    searchParams.asc = "asc";
                }
                binding.secondRadio.setSelected(priceDescending);
                priceDescending = !priceDescending;
                viewModel.updateFilter(searchParams);
                break;
        }
    }

}
