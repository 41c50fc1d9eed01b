package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.mall.AppColor;
import app.mall.BR;
import app.ui.adapter.ImageLoaderUtils;

/**
 * Binds a single image URL into the root ImageView. The layout has no ID lookups, so the binding
 * array holds one slot.
 */
public class ForumImageBinding2 extends ImageUrlCardBinding  {

    public static final ViewDataBinding.j_2 includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public ForumImageBinding2(b.k.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public ForumImageBinding2(b.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        a(root);
        l();
    }

    public void l() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null URL is accepted and passed on to the image loader unchanged on the next rebind.
     */
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(BR.model);
        super.f();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.mImageUrl;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new URL (0x1) or a full refresh (0x2). The forum_item_img_bg colour is
            // resolved again on every pass.
            ImageLoaderUtils.loadImage(this.imageView, imageUrl, null, null, true, 3, 1, ViewDataBinding.a(this.imageView, AppColor.forum_item_img_bg));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
