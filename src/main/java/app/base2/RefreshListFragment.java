/*
 * Fragment base for ListViewModel screens that binds the shared ViewModel's loading and hasMore
 * LiveData to the SmartRefreshLayout from getRefreshLayout. The binding is redone in each onStart.
 * A null layout skips it entirely.
 */
package app.base2;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListFragment<VM extends ListViewModel,DB extends ViewDataBinding>
        extends ViewModelFragment<VM,DB>{

    @Override
    public void onStart() {
        super.onStart();
        observeViewModel();
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public final void observeViewModel() {
        if (getRefreshLayout()==null)return;
        // Clearing the old observers first stops duplicates from piling up across onStart calls.
        viewModel.loading.removeObservers(this);
        viewModel.hasMore.removeObservers(this);
        viewModel.loading.observe(this, value -> {
            getRefreshLayout().finishRefresh(value);
            getRefreshLayout().finishLoadMore(value);
        });
        viewModel.hasMore.observe(this, value -> {
            // false marks that no more data is left; true resets that mark and enables load-more.
            if (! value){
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                getRefreshLayout().resetNoMoreData();
                getRefreshLayout().setEnableLoadMore(true);
            }
        });
    }


}
