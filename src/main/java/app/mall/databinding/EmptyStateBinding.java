/*
 * Binds an empty-state model to an icon and a message. setEmptyBean() or setVariable(BR.model)
 * stores the model, sets bit 0x1 and requests a rebind, while invalidateAll(), called from the
 * constructor, sets 0x2. executeBindings() takes and clears both bits and, if either was set,
 * pushes the model's image resource and message into the views. When no model is set it uses
 * resource 0 and null text.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ui.adapter.ImageLoaderUtils;

public class EmptyStateBinding extends AbstractEmptyStateBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every view in this layout is either the root or a bound view, so no id-only
     * slots are needed.
     */
    public static final SparseIntArray viewsWithIds = null;
    // views
    public final LinearLayout rootLayout;

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout at 0, the icon at 1 and the message at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2, which executeBindings() treats like a model change, so every
     * view is refreshed on the next pass.
     */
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
            // Casting a value that is not an EmptyBean here throws ClassCastException.
            setEmptyBean((com.belrivel.common.network.entities.EmptyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyBean(com.belrivel.common.network.entities.EmptyBean EmptyBean) {
        this.emptyBean = EmptyBean;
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
            // Taking and zeroing the flags under the lock lets a setter called during binding
            // schedule a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrivel.common.network.entities.EmptyBean emptyBean = this.emptyBean;
        int emptyBeanImgRes = 0;
        java.lang.String emptyBeanMsg = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (emptyBean != null) {
                    // read emptyBean.imgRes
                    emptyBeanImgRes = emptyBean.imgRes;
                    // read emptyBean.msg
                    emptyBeanMsg = emptyBean.msg;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Resource id 0 is passed when the model is null or its imgRes was never set.
            ImageLoaderUtils.setImageResource(this.icon, emptyBeanImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, emptyBeanMsg);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
