/*
 * Screen for searching forum content. The widget reports a search key press or search button tap,
 * the activity trims the text and asks the model for results, and a successful response goes back
 * to the widget to show. At most one search subscription is live at a time, and it is disposed
 * when the activity is destroyed.
 */
package com.belrivel.member.chat.ui.searchcontent;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.SearchContentResult;

@Route(path = "/chat/search/content")
public class SearchContentActivity extends BaseActivity2 {
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);

        ((SearchContentWidget) widget).setEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action returns false so the editor
                // keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = v.getText().toString().trim();
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    public void search(String keyword){
        // An empty keyword after trimming starts no request.
        if (TextUtils.isEmpty(keyword))return;
        // clear disposes the previous search, so a slow earlier response cannot replace the
        // results of a newer one.
        if (compositeDisposable == null) compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        else compositeDisposable.clear();
        io.reactivex.disposables.Disposable  disposable = ((SearchContentModel) model).search(keyword).subscribe(new ResponseHandler<SearchContentResult>(){
            @Override
            public void onSuccess(SearchContentResult data) {
                ((SearchContentWidget) widget).showResult(data);
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending response from reaching the widget after the activity is
        // gone.
        if (compositeDisposable != null) compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * The casts of model and widget in this class depend on these factories returning these types.
     */
    protected SearchContentModel createModel() {
        return new SearchContentModelImpl();
    }

    protected SearchContentWidget createWidget() {
        return new SearchContentWidgetImpl();
    }
}
