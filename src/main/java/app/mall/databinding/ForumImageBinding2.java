/*
 * Binds a single image URL to an ImageView that is the layout's root. setImageUrl() or
 * setVariable(BR.model) stores the URL, sets bit 0x1 and requests a rebind, and the constructor's
 * invalidateAll() sets 0x2. On each pass with either bit set, executeBindings() loads the URL into
 * the view through ImageLoaderUtils.loadRoundedImage, together with a color read from the
 * forum_item_img_bg resource.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.chat.ColorRes;
import app.BR;
import app.ui.adapter.ImageLoaderUtils;

public class ForumImageBinding2 extends ImageUrlCardBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public ForumImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root view itself is the bound ImageView and is passed to the superclass as
        // imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public ForumImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // Only a String is accepted; any other type throws ClassCastException, while null is
            // stored and passed on to the loader.
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // No LiveData is observed, so no field change needs a rebind.

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a URL set during this pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;

        if ((dirtyFlags & 0x3L) != 0) {
            // The color is resolved from resources on every pass rather than cached.
            ImageLoaderUtils.loadRoundedImage(this.imageView, imageUrl, null, null, true, 3, 1, ViewDataBinding.getColorFromResource(this.imageView, ColorRes.forum_item_img_bg));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
