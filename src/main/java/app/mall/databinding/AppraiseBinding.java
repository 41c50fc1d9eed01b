/*
 * Abstract binding for the appraise screen. It exposes the RecyclerView and SmartRefreshLayout to
 * callers and declares setters for the activity and view model, which subclasses implement.
 */
package app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.member.mall.ui.appraise.AppraiseActivity;
import com.belrivel.member.mall.ui.appraise.AppraiseViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AppraiseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public AppraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Nullable, so callers may clear the activity. Whether the value is stored or bound is left to
   * the subclass.
   */
  public abstract void setActivity(@Nullable AppraiseActivity activity);

  /**
   * Declared here so callers can set the view model through this base type without knowing the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable AppraiseViewModel viewModel);
}
