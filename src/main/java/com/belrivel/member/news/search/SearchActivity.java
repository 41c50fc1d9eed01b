/*
 * Search screen for articles. The keyboard search action, the title's right button and a tap on a
 * history tag all go through search, which ignores blank keywords and otherwise hands off to
 * SearchViewModel.submitSearch. The view model's history list is drawn as tags, and its
 * historyVisible flag decides what back does. Pull-to-refresh and load-more drive loadPage with
 * the pageNum counter kept here, and tapping an article opens the detail route.
 */
package com.belrivel.member.news.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import app.dialog.ConfirmDialog;
import app.news.module.DrawableIds;
import app.news.module.LayoutIds;
import app.news.module.ViewIds;
import app.binding2.SearchBinding;
import app.binding2.SearchBindingBase;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

@Route(path = "/news/article/search")
public class SearchActivity extends RefreshListActivity<SearchViewModel, SearchBinding> implements BaseDataAdapter.ItemClickListener {

    public ClearEditText searchEditText;
    /**
     * Refresh resets it to 1 and each load-more adds one before the request, so after one refresh
     * and two load-mores it is 3.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_search_news;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onBackPressed() {
        // While results show (historyVisible false), back returns to the history view instead of
        // leaving. getValue is unboxed here, so the flag must not be null; the view model sets it
        // to true at construction.
        if (!viewModel.historyVisible.getValue()) {
            viewModel.historyVisible.setValue(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        viewModel.history.observe(this, history -> {
            // Tags are rebuilt from scratch on each history change; null or empty history leaves
            // the layout empty, and blank entries get no tag.
            binding.tagsLayout.removeAllViews();
            if (history != null && !history.isEmpty()) {
                // With no scheduler, fromIterable emits synchronously, so every tag is added
                // before dispose runs.
                Observable.fromIterable(history).subscribe(
                        (Consumer<String>) s -> {
                            if (!TextUtils.isEmpty(s)) {
                                binding.tagsLayout.addView(createLabel(s));
                            }
                        }
                ).dispose();
            }
        });
        searchEditText = binding.getRoot().findViewById(ViewIds.et_search);
        // The search field gets its own binding to the view model, separate from the screen
        // binding above.
        SearchBindingBase bb = androidx.databinding.DataBindingUtil.bind(searchEditText);
        bb.setViewModel(viewModel);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning true consumes every editor action, not only search.
            return true;
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                viewModel.loadPage(pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                viewModel.loadPage(pageNum);
            }
        });

        binding.title.setRightListener(v ->
                search()
        );
        searchEditText.requestFocus();
    }

    public void showClearHistoryDialog() {
        // History is cleared only when the user confirms the dialog.
        ConfirmDialog.showConfirmOn(getSupportFragmentManager(),
                () -> viewModel.clearHistory(),
                "确定要清空搜索历史吗?");
    }

    /**
     * Builds one history tag. Padding is AdaptScreenUtils.pt2Px(13) horizontally and AdaptScreenUtils.pt2Px(8) vertically.
     */
    public final TextView createLabel(String key) {
        TextView tv = new TextView(getSelf());
        tv.setText(key);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#FF434343"));
        tv.setIncludeFontPadding(false);
        int hp = AdaptScreenUtils.pt2Px(13);
        int vp = AdaptScreenUtils.pt2Px(8);
        tv.setPadding(hp, vp, hp, vp);
        tv.setBackgroundResource(DrawableIds.search_label_bg);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // A tap sets both the keyword and the field text, then searches, which also moves the term
        // to the front of history.
        tv.setOnClickListener(v -> {
            viewModel.keyword.setValue(key);
            searchEditText.setText(key);
            search();
        });
        return tv;
    }

    public void search() {
        // A null, empty or whitespace-only keyword does nothing; e.g. "  " trims to empty and
        // returns.
        if (viewModel.keyword.getValue() == null
                || TextUtils.isEmpty(viewModel.keyword.getValue())
                || TextUtils.isEmpty(viewModel.keyword.getValue().trim())) {
            return;
        }
        hideKeyboard();
        // Puts the cursor after the last character, e.g. after a tag tap has replaced the text.
        searchEditText.setSelection(searchEditText.getText().length());
        viewModel.submitSearch();
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        // Only article items open the detail route, passing the article title and id as "title"
        // and "articleId".
        if (data instanceof ArticleListResult.ArticleBean) {
            Postcard postcard = ARouter.getInstance().build("/news/article/detail");
            ArticleListResult.ArticleBean articleData = ((ArticleListResult.ArticleBean) data);
            postcard.withString("title", articleData.articleTitle)
                    .withString("articleId", articleData.id)
                    .navigation(getSelf());
        }
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, data, position);
    }
}
