/*
 * Binds a single rounded image for a forum item. setImageUrl stores the URL, sets dirty bit 0x1
 * and requests a rebind; executeBindings then loads that URL into the root ImageView, passing the
 * color resolved from the forum_item_img_bg resource.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ImageLoaderUtils;
import app.BR;
import app.modules.member.mall.R;

public class ForumImageBinding extends ImageUrlBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    /**
     * Bits: 0x1 means imageUrl changed and 0x2 means full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    public ForumImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    public ForumImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed because the URL is a plain String, so onFieldChange has
        // nothing to handle.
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
            mDirtyFlags = 2L;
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
        if (BR.data == variableId) {
            // A non-String value for the data variable fails this cast with a ClassCastException.
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;

        // 0x3 covers both a new URL and a full invalidation; a null URL is still passed to the
        // loader.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.imageView;
            ImageLoaderUtils.loadRoundedImage(imageView, imageUrl, null, null, true, 3, 1, getColorFromResource(imageView, R.color.forum_item_img_bg));
        }
    }
}
