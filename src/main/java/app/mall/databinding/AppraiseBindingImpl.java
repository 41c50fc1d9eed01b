/*
 * Appraise screen binding that binds no data. Its two setters ignore their argument, and
 * executeBindings only clears the dirty mask. It still locates the root LinearLayout, the refresh
 * layout and the list through mapBindings, and it accepts both variables through setVariable, so
 * callers can treat it like any other binding.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.member.mall.ui.appraise.AppraiseActivity;
import com.belrivel.member.mall.ui.appraise.AppraiseViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mall.module.ViewIds;
import mall.module.ViewTypes;

public class AppraiseBindingImpl extends AppraiseBinding  {

  public static final IncludedLayouts sIncludes = null;
  /**
   * The refresh layout goes to slot 1 and the list to slot 2. Slot 0 is the root, which makes the
   * three slots passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.refreshLayout, 1);
    sViewsWithIds.put(ViewIds.recyclerView, 2);
  }

  public final LinearLayout llRoot;

  public AppraiseBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  public AppraiseBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (RecyclerView) _bindings[2]
        , (SmartRefreshLayout) _bindings[1]
        );
    this.llRoot = (LinearLayout) _bindings[0];
    this.llRoot.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 only marks a pass as pending, because executeBindings tests no bits.
        mDirtyFlags = 0x4L;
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
    // Both ids report true even though the setters store nothing.
    if (ViewTypes.TYPE_BANNER == variableId) {
      setViewModel((AppraiseViewModel) variable);
    }
    else if (ViewTypes.TYPE_TITLE == variableId) {
      setActivity((AppraiseActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds nothing from these variables
  @Override
  public void setActivity(@Nullable AppraiseActivity Activity) {
  }

  @Override
  public void setViewModel(@Nullable AppraiseViewModel viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable field is registered, so no change reaches this method with work to
    // do.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the mask is the whole pass, which makes hasPendingBindings return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
