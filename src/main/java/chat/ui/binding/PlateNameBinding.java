/*
 * Renders a forum bean's plate name into a text view. mapBindings finds the view slots.
 * setForumBean stores the bean and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * writes plateName whenever either bit is pending.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.chat.IdRes;

import com.belrivel.common.network.entities.ForumInfoResult;

public class PlateNameBinding extends ForumItemBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views that have ids but no bound expressions get fixed slots: bnt at 2 and view_line at 3,
    // after the root at 0 and the plate name at 1.
    sViewsWithIds.put(IdRes.bnt, 2);
    sViewsWithIds.put(IdRes.view_line, 3);
  }
  // dirty flags
  public long dirtyFlags = -1L;

  // bindings
  public PlateNameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, 0 to 3, matching the indexes read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PlateNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (View) bindings[3]
        );
    // Clearing the tags removes the markers that mapBindings used to find these bound views.
    this.rootLayout.setTag(null);
    this.tvPlateName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the next executeBindings to rewrite the text even when no bean is set.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is handled, and the value must be a ForumBean or the cast throws.
    if (BR.item == variableId) {
      setForumBean((com.belrivel.common.network.entities.ForumInfoResult.ForumBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setForumBean(@Nullable ForumInfoResult.ForumBean ForumBean) {
    this.forumBean = ForumBean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes that arrive during the pass mark
    // a new rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ForumInfoResult.ForumBean item = forumBean;
    String tvNameText = null;

    if ((dirtyFlags & 0x3L) != 0) {



          // read item != null
          boolean itemJavaLangObjectNull = (item) != (null);
        // With a null bean, tvNameText stays null, so the text view is cleared instead of keeping
        // the previous row's plate name.
        if (itemJavaLangObjectNull) {



          // read item.plateName
          tvNameText = item.plateName;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateName, tvNameText);
    }
  }
  // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): invalidateAll
  // flag mapping end
}
