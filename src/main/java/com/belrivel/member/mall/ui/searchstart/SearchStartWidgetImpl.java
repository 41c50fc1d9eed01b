/*
 * Builds the pre-search view: a search box, a back button, a delete button and a flow of past
 * keywords shown as tappable tags. initView shifts the title below the status bar, looks up the
 * views and then binds their listeners. Each resume reloads the stored history into both the flow
 * layout and historyList. A non-empty keyboard search is appended to historyList, the list is
 * saved through SearchHistory, and the app routes to "/mall/commodity/search", which is also where
 * a tag tap goes with its keyword. The delete button opens DeleteHistoryDialog, whose clearHistory
 * callback empties the tags, the list and the stored history.
 */
package com.belrivel.member.mall.ui.searchstart;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.ui.searchstart.dialog.DeleteHistoryDialog;
import com.nex3z.flowlayout.FlowLayout;

import app.mobile.common.util.SearchHistory;
import app.util.ToastUtils;

import java.util.ArrayList;

public class SearchStartWidgetImpl extends SimpleWidget implements SearchStartWidget, DeleteHistoryDialog.DeleteListener {

    private ImageView deleteButton;
    private FlowLayout historyFlow;
    private EditText searchInput;
    private ImageView backButton;

    /**
     * Mirrors the tags in historyFlow and is passed whole to SearchHistory.saveHistory on each
     * search, so it must hold the loaded history before a search adds to it.
     */
    private ArrayList<String> historyList = new ArrayList<>();

    /**
     * Each tag is 30dp tall, as wide as its text plus 15dp of padding on each side, with centered
     * gray text. Its click listener is bound to this text.
     */
    private TextView createHistoryTag(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(Color.rgb(102, 102, 102));
        int padding = SizeUtils.dp2px(15);
        view.setPadding(padding, 0, padding, 0);
        view.setBackgroundResource(MallResources.DrawableRes.bg_search_history_txt);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(30)
        ));
        view.setOnClickListener(new HistoryClickListener(text));
        return view;
    }

    /**
     * Each tag gets its own listener instance, which holds the keyword it searches for.
     */
    private final class HistoryClickListener implements View.OnClickListener {
        private String keyword;

        private HistoryClickListener(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void onClick(View v) {
            searchInput.setText(keyword);
            // Moves the cursor to the end of the filled-in keyword.
            searchInput.setSelection(searchInput.getText().length());

            // A tag tap opens the search screen directly and does not add the keyword to
            // historyList again.
            ARouter.getInstance().build("/mall/commodity/search")
                    .withString("searchKey", keyword)
                    .withBoolean("canBack", true)
                    .navigation(activity);
        }
    }

    /**
     * Returns true for the search action, even when the input is empty, so the keyboard event
     * counts as handled. Any other action returns false and is left to the default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Because of trim, input made only of spaces counts as empty and only shows the toast.
            String searchKey = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtils.showShortToastRes(MallResources.StringRes.mall_search_msg);
            } else {
                // The new keyword is placed after the loaded entries, and the list is saved before
                // the app leaves the screen.
                historyList.add(searchKey);
                SearchHistory.saveHistory(historyList);
                // Closes the keyboard before the next screen opens.
                hideKeyboard(searchInput);
                ARouter.getInstance().build("/mall/commodity/search")
                        .withString("searchKey", searchKey)
                        .withBoolean("canBack", true)
                        .navigation(activity);
            }
            return true;
        }
        return false;
    }

    private void onDeleteClick(View v) {
        // With no tags there is nothing to delete, so the dialog is not shown.
        if (historyFlow.getChildCount() == 0) {
            return;
        }
        new DeleteHistoryDialog()
                .setDeleteListener(this)
                .show(activity.getSupportFragmentManager(), "delete");
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    @Override
    public void initView(View rootView) {
        // Runs first, so the title layout is adjusted before the views are looked up and the
        // listeners bound.
        applyTitleOffset(rootView);
        backButton = rootView.findViewById(MallResources.IdRes.iv_commodity_back);
        searchInput = rootView.findViewById(MallResources.IdRes.et_search);
        historyFlow = rootView.findViewById(MallResources.IdRes.flowLayout);
        deleteButton = rootView.findViewById(MallResources.IdRes.iv_delete);

        // Must follow the findViewById calls, because bindListeners uses the fields they set.
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return MallResources.LayoutRes.activity_search_start;
    }

    /**
     * 将标题栏下移一个状态栏的高度
     */
    public void applyTitleOffset(View rootView) {
        // Example: with a 72px status bar and a 200px background image, the image grows to 272px
        // and reaches under the status bar. The toolbar gets a 72px top margin, so its controls
        // start just below the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ImageView bgImage = rootView.findViewById(MallResources.IdRes.title_bg_iv);
        ViewGroup.LayoutParams bgParams = bgImage.getLayoutParams();
        bgParams.height += statusBarHeight;
        bgImage.setLayoutParams(bgParams);

        View toolbar = rootView.findViewById(MallResources.IdRes.toolbar);
        // The cast requires the toolbar's parent to give it margin layout params.
        ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        toolbarParams.topMargin = statusBarHeight;
        toolbar.setLayoutParams(toolbarParams);
    }

    public void bindListeners() {
        backButton.setOnClickListener(v -> onBackClick(v));
        deleteButton.setOnClickListener(v -> onDeleteClick(v));
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no input service is returned, the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 生命周期：恢复
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Reloading on every resume means the tags reflect the latest saved history, including a
        // keyword added just before leaving for the search screen.
        loadHistory();
    }

    public void loadHistory() {
        // Both the tags and the list are cleared first, so repeated resumes do not add a second
        // copy of each entry.
        historyFlow.removeAllViews();
        historyList.clear();

        // The history is the one the mall search keeps.
        java.util.List<String> history = SearchHistory.getHistory();

        /** 添加历史记录**/
        for (String item : history) {
            historyFlow.addView(createHistoryTag(item));
        }

        /** 历史记录操作*/
        if (!(history == null || history.size() == 0)) {
            // historyList gets the entries in the same order as the tags.
            historyList.addAll(history);
        }
    }

    /**
     * 清空历史记录
     */
    @Override
    public void clearHistory() {
        // Called through DeleteHistoryDialog.DeleteListener. It empties the tags and the list and
        // saves null in place of the stored history.
        historyFlow.removeAllViews();
        historyList.clear();
        SearchHistory.saveHistory(null);
    }
}
