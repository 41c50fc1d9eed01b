/*
 * Binds the shop detail screen: a product list, a top inset applied to the back and share icons,
 * and the icons' click handling. Four sources feed one dirty mask: the activity setter (bit 0x4),
 * the view model setter (0x8), and two observed LiveData fields, products in slot 0 (0x1) and
 * topOffset in slot 1 (0x2). invalidateAll sets 0x10. executeBindings uses the mask to update only
 * the affected views. Back and share clicks go through ItemClickListener instances tagged 1 and 2,
 * which match the cases in onItemClick.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.member.mall.ui.shop.ShopDetailActivity;
import com.belrivel.member.mall.ui.shop.ShopDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mall.module.AppDrawable;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import mall.listener.ItemClickListener;
import app.ui.adapter.RecyclerViewUtils;

public class ShopDetailActivityBinding extends ShopDetailBinding implements ItemClickListener.ItemClickCallback {

  public static final IncludedLayouts sIncludes = null;

  /**
   * The refresh layout is found by id into slot 4. The root, list, back icon and share icon fill
   * slots 0 to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.srl, 4);
  }

  public final ConstraintLayout clRoot;
  public final android.view.View.OnClickListener ivBackClickListener;
  public final android.view.View.OnClickListener ivShareClickListener;

  public ShopDetailActivityBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  public ShopDetailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Two local fields, one for each LiveData observed through updateLiveDataRegistration.
    super(_bindingComponent, _root, 2
        , (ImageView) _bindings[2]
        , (ImageView) _bindings[3]
        , (RecyclerView) _bindings[1]
        , (SmartRefreshLayout) _bindings[4]
        );
    this.ivBack.setTag(null);
    this.ivShare.setTag(null);
    this.clRoot = (ConstraintLayout) _bindings[0];
    this.clRoot.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(_root);
    // listeners
    ivBackClickListener = new ItemClickListener(this, 1);
    // Ids 1 and 2 are the sourceId values that onItemClick switches on: 1 finishes the activity
    // and 2 calls showComingSoon.
    ivShareClickListener = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is in every mask that executeBindings tests, so a full invalidation redoes the
        // list, the padding and the listeners.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ViewTypes.TYPE_TITLE == variableId) {
      setActivity((ShopDetailActivity) variable);
    }
    else if (ViewTypes.TYPE_BANNER == variableId) {
      setViewModel((ShopDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ShopDetailActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_TITLE);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ShopDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_BANNER);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateLiveDataRegistration slots: 0 is products and 1 is the page
    // LiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProducts((ListLiveData<ProductEntity>) object, fieldId);
      case 1 :
        return onChangeViewModelPage((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelProducts(ListLiveData<ProductEntity> ViewModelProducts, int fieldId) {
    // Only TYPE_NORMAL changes count. Returning true reports the change as handled, so the base
    // class schedules a rebind; other ids return false.
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelPage(androidx.lifecycle.MutableLiveData<Integer> ViewModelPage, int fieldId) {
    // Sets 0x2, which only the 0x1a mask includes, so a page change redoes just the icon padding.
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShopDetailActivity activity = mActivity;
    ListLiveData<ProductEntity> viewModelProducts = null;
    int viewModelPageIntegerLiveDataGetValueTopOffset = 0;
    ShopDetailViewModel viewModel = mViewModel;
    LiveData<Integer> viewModelPage = null;
    Integer viewModelPageIntegerLiveDataGetValue = null;

    // 0x1f is the union of all five bits. With none of them set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x1d is products 0x1, activity 0x4, view model 0x8 and 0x10. The list also depends on
        // the activity, so any of these redoes the list.
        if ((dirtyFlags & 0x1dL) != 0) {

            if (viewModel != null) {
                // read viewModel.products
                viewModelProducts = viewModel.products;
            }
            // Points the slot 0 observer at the current products LiveData. With no view model this
            // passes null.
            updateLiveDataRegistration(0, viewModelProducts);

            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.products.getValue()
                if (viewModelProducts != null) {
                    viewModelProducts.getValue();
                }
            }
        }
        // 0x1a is page 0x2, view model 0x8 and 0x10, so an activity change alone skips the
        // padding.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.topOffset;
                }
                // Slot 1 observes viewModel.topOffset, so its updates arrive through
                // onChangeViewModelPage.
                updateLiveDataRegistration(1, viewModelPage);


                if (viewModelPage != null) {
                    // read viewModel.page.getValue()
                    viewModelPageIntegerLiveDataGetValue = viewModelPage.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.page.getValue())
                viewModelPageIntegerLiveDataGetValueTopOffset = ViewDataBinding.safeUnbox(viewModelPageIntegerLiveDataGetValue);
        }
    }
    // The listeners depend on no variable, so only a full invalidation (0x10) sets them.
    if ((dirtyFlags & 0x10L) != 0) {

      this.ivBack.setOnClickListener(ivBackClickListener);
      this.ivShare.setOnClickListener(ivShareClickListener);
    }
    // For example, a topOffset value of 48 sets top padding 48.0 on both icons. A null value, or a
    // missing view model, unboxes to 0.
    if ((dirtyFlags & 0x1aL) != 0) {

      ViewBindingAdapter.setPaddingTop(this.ivBack, (float) viewModelPageIntegerLiveDataGetValueTopOffset);
      ViewBindingAdapter.setPaddingTop(this.ivShare, (float) viewModelPageIntegerLiveDataGetValueTopOffset);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

      // Passes the products LiveData, the product_item2 layout, the activity and an empty-data
      // drawable to RecyclerViewUtils.setupList. The other arguments are fixed.
      RecyclerViewUtils.setupList(this.recyclerView, viewModelProducts, LayoutIds.product_item2, activity, false, null, getDrawableFromResource(this.recyclerView, AppDrawable.empty_data), 0);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
      // activity
      ShopDetailActivity activity = mActivity;

      // Reads mActivity once. With no activity set, a click does nothing instead of throwing.
      switch(sourceId) {
      case 1:
          // activity != null
          boolean activityJavaLangObjectNull = false;



          activityJavaLangObjectNull = (activity) != (null);
          if (activityJavaLangObjectNull) {




              // The back icon closes the screen.
              activity.finish();
          }
          break;
      case 2:
          // activity != null
          boolean activityJavaLangObjectNull1 = false;



          activityJavaLangObjectNull1 = (activity) != (null);
          if (activityJavaLangObjectNull1) {




              // The share icon calls showComingSoon on the activity.
              activity.showComingSoon();
          }
          break;
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
