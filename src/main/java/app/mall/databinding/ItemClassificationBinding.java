/*
 * Binds one classification entry: the item's image string is loaded as a rounded image and its
 * name is shown in a text view, inside a LinearLayout root. No fields are observed, so the views
 * change only after setItem (bit 0x1) or on the initial pass (bit 0x2). Both bits are in the 0x3
 * mask, and when either is set, executeBindings rewrites both views together.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.ui.adapter.ImageLoaderUtils;

import com.belrivel.common.network.entities.ClassificationResult;

public class ItemClassificationBinding extends ClassificationItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;

    // state field and methods
    public long dirtyFlags = -1;
    public ItemClassificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the container, 1 the image, 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemClassificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit, so the first executeBindings binds even before an
                // item is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is accepted under the BR.viewModel id; every other id returns false.
        if (BR.viewModel == variableId) {
            setItem((ClassificationResult.ClassificationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ClassificationResult.ClassificationBean Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemImage = null;
        String itemName = null;
        ClassificationResult.ClassificationBean item = this.item;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves image and name null, so the name is cleared and the loader
                // receives a null image string.
                if (item != null) {
                    // read item.image
                    itemImage = item.image;
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the image string varies; the other loader arguments are fixed at null, false
            // and 0.
            ImageLoaderUtils.loadRoundedImage(this.image, itemImage, null, null, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
