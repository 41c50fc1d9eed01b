/*
 * Runs the article search screen: the search button and the keyboard search action both call
 * search(). search() checks the trimmed text, hides the keyboard, records the keyword in the hint
 * fragment, and then either starts a result fragment in a back-stack transaction or asks the
 * current result fragment to search again. onCreate sets the layout, finds the views and binds the
 * listeners before it places the hint fragment, because the listeners and search() read
 * searchInput and hintFragment. While the back stack has entries, a back press is handled here and
 * clears the input; otherwise the default back behavior runs.
 */
package com.belrivel.member.news.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.c_2;
import com.belrivel.common.core.BaseActivity;
import com.belrivel.common.utils.ToastUtils;
import com.belrivel.member.news.R;
import com.belrivel.member.news.SearchHintFragment;
import com.belrivel.member.news.SearchResultFragment;

/**
 * ARouter registers this activity under the path, so other modules can open it by path without a
 * class reference.
 */
@Route(path = "/news/article/search")
public class SearchActivity extends BaseActivity {

    /**
     * Set by initViews and null before onCreate runs it; the listeners, hideKeyboard and search
     * all read it.
     */
    private AppCompatEditText searchInput;
    private TextView searchButton;

    // fragment shown before a search
    private SearchHintFragment hintFragment;
    // search result fragment
    private SearchResultFragment resultFragment;

    /**
     * Both entry points pass fillInput false because the text already sits in the field.
     */
    private void bindListeners(){

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchInput.getText().toString().trim(), false);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed with true; other actions return false so
                // their default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchInput.getText().toString().trim(), false);
                    return  true;
                }
                return false;
            }
        });
    }

    /**
     * Must run after setContentView in onCreate, since findViewById looks inside the inflated
     * activity_search_news layout.
     */
    private void initViews(){
        searchInput = findViewById(R.id.search_et);
        searchButton = findViewById(R.id.search_tv);
    }

    /**
     * hide keyboard for user input
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service can be null, and the call is skipped when no input method is active.
        if (imm != null && imm.isActive()) {
            // Uses the input field's window token so the keyboard for this window is the one
            // hidden.
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /**
     * search for article
     *
     * @param text search keys
     */
    public void search(String text, boolean fillInput) {
        // Text that is empty after trimming, such as "   ", shows a hint toast and returns before
        // the keyboard, the keyword list or any fragment is touched.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(this, R.string.hint_search_content);
            return;
        }
        // hide keyboard
        hideKeyboard();
        // fill the text into search input
        if (fillInput) {
            // When fillInput is true the field shows the text and setSelection puts the cursor at
            // its end, index 4 for "news".
            this.searchInput.setText(text);
            this.searchInput.setSelection(text.length());
        }
        // Each non-empty search is passed to the hint fragment, whether or not a result fragment
        // already exists.
        hintFragment.addKeyword(text);
        FragmentManager fm = getSupportFragmentManager();
        // An empty back stack means no search transaction is active, so the branch below builds a
        // new result fragment even if resultFragment is still set.
        int backStackCount = fm.getBackStackEntryCount();
        // The result fragment is created on the first search in this activity instance, and that
        // transaction is added to the back stack. Later searches reuse resultFragment once it is set.
        if (backStackCount == 0 || resultFragment == null) { // if not showing result fragment yet
            // The first query goes into newInstance; later queries while the stack is non-empty go
            // to resultFragment.search instead.
            resultFragment = SearchResultFragment.newInstance(text);
            fm.beginTransaction().b(hintFragment)
                    .a(R.id.fl_container, resultFragment)
                    .addToBackStack(null)
                    .c();
        } else { // if showing result fragment
            // update the result in the result fragment
            resultFragment.search(text);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        // A non-empty stack means a search transaction is present; the input is cleared so the
        // field no longer shows the old query.
        if (backStackCount > 0) {
            fm.b();
            this.searchInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.a(this, Color.TRANSPARENT);
        c_2.b(this, true);
        setContentView(R.layout.activity_search_news);
        initViews();
        bindListeners();
        // show hint fragment
        hintFragment = SearchHintFragment.newInstance();
        // This transaction is not added to the back stack, so the count stays 0 until the first
        // search.
        getSupportFragmentManager().beginTransaction().b(R.id.fl_container, hintFragment).c();
    }
}
