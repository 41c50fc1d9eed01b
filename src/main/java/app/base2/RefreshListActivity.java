/*
 * Activity base for ListViewModel screens that wires the ViewModel's loading and hasMore LiveData
 * to the SmartRefreshLayout returned by getRefreshLayout. The observers are attached again in each
 * onStart. viewModel must have been resolved from the generic argument.
 */
package app.base2;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListActivity<VM extends ListViewModel,DB extends ViewDataBinding>
        extends ViewModelActivity<VM,DB>{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        observeViewModel();
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public final void observeViewModel() {
        if (getRefreshLayout()==null)return;
        // Removing the existing observers first keeps repeated onStart calls from stacking
        // duplicates.
        viewModel.loading.removeObservers(this);
        viewModel.hasMore.removeObservers(this);
        viewModel.loading.observe(this, value -> {
            // The loading value is passed as the success flag and ends both refresh and load-more.
            getRefreshLayout().finishRefresh(value);
            getRefreshLayout().finishLoadMore(value);
        });
        viewModel.hasMore.observe(this, value -> {
            // false shows the no-more-data state; true clears it and enables load-more again.
            if (! value){
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                getRefreshLayout().resetNoMoreData();
                getRefreshLayout().setEnableLoadMore(true);
            }
        });
    }


}
