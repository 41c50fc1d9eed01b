/*
 * Abstract binding for a block list screen. It exposes a RecyclerView and a SmartRefreshLayout
 * passed in by a subclass, and declares setters for a BlockViewModel and a BlockFragment that the
 * subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.ui.fragment.BlockFragment;
import com.belrivel.member.news.news.BlockViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BlockBinding extends ViewDataBinding {

  public BlockViewModel mViewModel;

  public BlockFragment mPresenter;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes.
   */
  public BlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(BlockViewModel ViewModel);

  public abstract void setPresenter(BlockFragment Presenter);
}
