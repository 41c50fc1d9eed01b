/*
 * Search screen for chat forum content. The user types a keyword or taps a history tag, and
 * search() checks it and passes it to SearchViewModel, which records it in history and loads
 * results. The activity observes the view model's history list and rebuilds a row of clickable tag
 * labels whenever it changes. It routes result taps either to a plate's topic screen or to a forum
 * detail screen. The view model's keyword, history and exitArmed LiveData are the state the two
 * share, and both the page binding and the search input's own binding point at the same view
 * model.
 */
package com.belrivel.member.chat.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.ConfirmDialog;
import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.mobile.member.chat.Drawables;
import app.mobile.member.chat.Ids;
import app.mobile.member.chat.Layouts;
import chat.ui.binding.SearchBinding;
import chat.ui.binding.SearchInputBinding;
import com.blankj.utilcode.util.AdaptScreenUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import androidx.databinding.DataBindingUtil;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/chat/search")
public class SearchActivity extends RefreshListActivity<SearchViewModel, SearchBinding> implements BaseDataAdapter.ItemClickListener {

    /**
     * Looked up in onCreate from the page layout; search() and createLabel() both use it, so
     * neither may run before onCreate.
     */
    public ClearEditText searchInput;

    @Override
    public int getLayoutId() {
        return Layouts.activity_search_content;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onBackPressed() {
        // While results are shown, the first back press returns to the history view
        if (!viewModel.exitArmed.getValue()) {
            viewModel.exitArmed.setValue(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.setViewModel(viewModel);

        // Every history change clears the tag row and rebuilds it, so labels never pile up; blank
        // entries get no label.
        viewModel.history.observe(this, tags -> {
            binding.tagLayout.removeAllViews();
            if (tags != null && !tags.isEmpty()) {
                // fromIterable with no scheduler emits on this thread, so every label is added
                // before dispose() runs.
                Observable.fromIterable(tags).subscribe((Consumer<String>) s -> {
                    if (!TextUtils.isEmpty(s)) {
                        binding.tagLayout.addView(createLabel(s));
                    }
                }).dispose();
            }
        });

        searchInput = binding.getRoot().findViewById(Ids.et_search);
        // The input view has its own binding; giving it the same view model lets its expressions
        // share keyword with the page.
        SearchInputBinding searchInputBinding = DataBindingUtil.bind(searchInput);
        searchInputBinding.setViewModel(viewModel);

        // Returns true for every editor action, so the keyboard action is consumed even when it is
        // not search.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }

            return true;
        });

        // Results arrive only through search(); pull-to-refresh and load-more are both off.
        binding.refreshLayout.setEnableLoadMore(false).setEnableRefresh(false);

        binding.titleBar.setRightListener(v -> search());
        searchInput.requestFocus();
    }

    public void showClearDialog(){
        ConfirmDialog.showConfirmOn(getSupportFragmentManager(), () -> {
            viewModel.clearHistory();
        }, "确定要清空搜索历史吗?");
    }

    /**
     * Ignores a null, empty or whitespace-only keyword, e.g. "  " trims to "" and returns early;
     * otherwise hides the keyboard, moves the cursor to the end and lets addToHistory() both
     * record the keyword and start loadResults().
     */
    public void search(){
        if (viewModel.keyword.getValue() == null || TextUtils.isEmpty(viewModel.keyword.getValue())
                || TextUtils.isEmpty(viewModel.keyword.getValue().trim())){
            return;
        }

        hideSoftInput(searchInput);
        searchInput.setSelection(searchInput.getText().length());

        viewModel.addToHistory();
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T t, int position) {
        // Only forum beans react. Rows of item type 2 open the topic screen with plateId and
        // plateName, and any other row passes the whole bean as a Parcelable to the forum info
        // screen.
        if (t instanceof ForumInfoResult.ForumBean) {
            ForumInfoResult.ForumBean bean = (ForumInfoResult.ForumBean) t;
            if(bean.getItemType() == 2){
                ARouter.getInstance()
                        .build("/chat/topic")
                        .withString("plateId", bean.plateId)
                        .withString("plateName", bean.plateName)
                        .navigation(SearchActivity.this);
            }else{
                ARouter.getInstance()
                        .build("/chat/forum/info")
                        .withParcelable("data", bean)
                        .navigation(SearchActivity.this);
            }
        }
    }
    public final TextView createLabel(String tag){
        TextView textView = new TextView(SearchActivity.this);
        textView.setText(tag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#FF434343"));
        textView.setIncludeFontPadding(false);

        // Padding is given in adapted pt units and converted to pixels: 13 horizontal, 8 vertical.
        int hpadding = AdaptScreenUtils.pt2Px(13.0F);
        int vpadding = AdaptScreenUtils.pt2Px(8.0F);
        textView.setPadding(hpadding, vpadding, hpadding, vpadding);
        textView.setBackgroundResource(Drawables.chat_search_label_bg);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textView.setOnClickListener(v -> {
            // The keyword is set first because search() reads it from the view model, not from the
            // input's text.
            viewModel.keyword.setValue(tag);
            searchInput.setText(tag);
            search();
        });

        return textView;
    }
}
