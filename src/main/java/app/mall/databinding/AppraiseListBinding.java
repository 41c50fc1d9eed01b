/*
 * Abstract binding for the appraise list screen. It holds the list, the refresh layout and the
 * CustomTitle bar, plus a bindable AppraiseListViewModel field, and declares setters for the
 * activity and view model.
 */
package app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.appraise.AppraiseListActivity;
import com.belrivel.member.mall.ui.appraise.AppraiseListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AppraiseListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final CustomTitle titleBar;
  /**
   * Only the view model gets a stored field in this base. The activity setter has no matching
   * field here.
   */
  @Bindable
  public AppraiseListViewModel mViewModel;

  public AppraiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomTitle titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Nullable, so callers may clear the activity.
   */
  public abstract void setActivity(@Nullable AppraiseListActivity activity);

  public abstract void setViewModel(@Nullable AppraiseListViewModel viewModel);
}
