/*
 * Binds one image URL to an ImageView and loads it as a rounded image over the forum item
 * background color. Two dirty bits drive rebinding: setImageUrl sets 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears both bits under the lock, then loads the image if either
 * was set. The constructor calls invalidateAll, so the first pass always loads.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.chat.ColorRes;
import app.ui.adapter.ImageLoaderUtils;

public class ForumImageBinding extends ImageUrlBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // dirty flags
  public long dirtyFlags = -1L;

  // bindings
  public ForumImageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The layout holds a single view, the root image at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ForumImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which replaces any pending 0x1 bit; 0x2 on its own still makes
        // executeBindings reload the image.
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
    if (BR.item == variableId) {
      // Shares the BR.item id with the ForumBean bindings but expects a String here.
      // Any other type throws on the cast.
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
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
    // The flags are copied and cleared while locked, so a setter that runs during this pass
    // schedules another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String imageUrl = this.imageUrl;
    // 0x3 covers both bits, and the loader is called even when imageUrl is null.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaderUtils.loadRoundedImage(this.imageView, imageUrl, null, null, true, 3, 1, ViewDataBinding.getColorFromResource(this.imageView, ColorRes.forum_item_img_bg));
    }
  }
  // flag mapping
    // flag 0 (0x1L): imageUrl
    // flag 1 (0x2L): invalidateAll
  // flag mapping end
}
