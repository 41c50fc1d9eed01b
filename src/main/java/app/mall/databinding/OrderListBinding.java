package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.member.mall.ui.orderlist.OrderListViewModel;

import mall.module.ViewIds;
import mall.module.ViewTypes;

/**
 * No variable drives any view in this layout, so executeBindings() only clears the flags.
 */
public class OrderListBinding extends RefreshListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, and these two take slots 1 and 2, hence an array size of 3.
    sViewsWithIds.put(ViewIds.refreshLayout, 1);
    sViewsWithIds.put(ViewIds.recyclerView, 2);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, so onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (ViewTypes.TYPE_BANNER == variableId) {
      setViewModel((OrderListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The view model is accepted and dropped. executeBindings() still returns true for TYPE_BANNER.
   */
  public void setViewModel(OrderListViewModel ViewModel) {
    // no view in this layout depends on the view model
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 only marks the binding as pending; executeBindings() clears it without touching any view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
