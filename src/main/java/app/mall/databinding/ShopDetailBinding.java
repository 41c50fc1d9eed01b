/*
 * Abstract base for the shop detail screen. It holds the back and share icons, the product list
 * and the refresh layout passed in by a subclass, plus bindable activity and view model fields
 * that the subclass's setters write and its executeBindings reads.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.member.mall.ui.shop.ShopDetailActivity;
import com.belrivel.member.mall.ui.shop.ShopDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ShopDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  /**
   * Null until setActivity runs. Click handling in the subclass skips the activity calls while
   * this is null.
   */
  @Bindable
  public ShopDetailActivity mActivity;
  @Bindable
  public ShopDetailViewModel mViewModel;

  public ShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivShare, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setActivity(@Nullable ShopDetailActivity activity);

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);
}
