/*
 * Renders the dealer list and turns user actions into four PublishSubject streams that the
 * activity subscribes to: search keywords, the confirmed dealer, refresh and load-more. Tapping a
 * row remembers that dealer and enables the confirm button, which then emits it. showDealers and
 * showMoreDealers end the refresh or load-more gesture and treat fewer than 10 items as the last
 * page, which matches the activity's page size.
 */
package com.belrivel.member.user.ui.dealerlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.DealerListResult;
import com.belrivel.common.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtils;
import app.databinding3.IdResources;
import app.databinding3.LayoutIds;
import feature.user.StringIds;
import app.dealer.list.DealerListAdapter;
import app.dealer.list.DealerListView;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class DealerListWidgetImpl extends SimpleWidget implements DealerListView {
    public DealerListAdapter adapter;
    public EditText searchEdit;
    public SmartRefreshLayout refreshLayout;
    public View sureButton;

    /**
     * The row chosen since the list was last replaced; showDealers clears it.
     */
    public DealerListResult.Dealer selectedDealer;

    /**
     * A PublishSubject emits only to current subscribers, so events sent before the activity
     * subscribes are lost.
     */
    public PublishSubject<DealerListResult.Dealer> selectSubject = PublishSubject.create();
    public PublishSubject<String> searchSubject = PublishSubject.create();
    public PublishSubject<Object> refreshSubject = PublishSubject.create();
    public PublishSubject<Object> loadMoreSubject = PublishSubject.create();

    @Override
    public void bindViews(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(IdResources.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DealerListAdapter(activity.getLayoutInflater());
        adapter.setEmptyView(new EmptyView(activity).setEmptyText(StringIds.no_dealers));
        recyclerView.setAdapter(adapter);
        // The listener reads sureButton at tap time, and by then the field has been bound below.
        adapter.setOnItemClickListener(dealer -> {
            selectedDealer = dealer;
            sureButton.setEnabled(true);
        });

        sureButton = rootView.findViewById(IdResources.sure_button);
        // Emits whichever dealer was tapped last; showDealers disables the button whenever it
        // clears that choice.
        sureButton.setOnClickListener(v -> selectSubject.onNext(selectedDealer));

        searchEdit = rootView.findViewById(IdResources.search_et);
        View searchButton = rootView.findViewById(IdResources.search_tv);
        searchButton.setOnClickListener(v -> search());
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and returning true consumes
                // the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        refreshLayout = rootView.findViewById(IdResources.srl);
        // Pull-to-refresh emits on loadMoreSubject, which onRefresh returns, and pulling up emits
        // on refreshSubject, which onLoadMore returns; each pair must be changed together.
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> loadMoreSubject.onNext(""));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> refreshSubject.onNext(""));
    }

    @Override
    public int getLayoutId() {
        BarUtils.setStatusBarColor(activity, 0);
        BarUtils.setStatusBarLightMode(activity, true);

        return LayoutIds.activity_dealer_list;
    }

    @Override
    public Observable<DealerListResult.Dealer> getSelectedDealer() {
        return selectSubject;
    }

    @Override
    public Observable<String> getKeyword() {
        return searchSubject;
    }

    @Override
    public Observable<Object> onLoadMore() {
        return refreshSubject;
    }

    @Override
    public Observable<Object> onRefresh() {
        return loadMoreSubject;
    }

    @Override
    public void showDealers(List<DealerListResult.Dealer> dealers) {
        // The refresh is reported as successful only when a list arrived, and null marks it as
        // failed.
        refreshLayout.finishRefresh(dealers != null);
        // A list shorter than the page size of 10 means there is no later page; for example, 7
        // dealers stops any further load-more.
        if (dealers != null && dealers.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A new list invalidates the old choice, so the confirm button stays off until another row
        // is tapped.
        selectedDealer = null;
        sureButton.setEnabled(false);
        adapter.setDealers(dealers);
    }

    @Override
    public void showMoreDealers(List<DealerListResult.Dealer> dealers) {
        // A short page such as 3 items ends paging; a full page of 10 closes the gesture with
        // success, and null closes it with failure.
        if (dealers != null && dealers.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(dealers != null);
        }
        adapter.appendDealers(dealers);
    }

    public final void search() {
        // The text is trimmed, so a keyword made only of spaces counts as empty and shows a hint
        // instead of searching.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortToastRes(StringIds.input_dealer_keywords);
        } else {
            hideKeyboard();
            searchSubject.onNext(keyword);
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method service exists and is active.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }
}
