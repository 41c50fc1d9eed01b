/*
 * Binding for a title row that binds no data. The constructor maps the root container and the
 * tv_title view into the superclass, setVariable(BR.model) hands the item to setItem(), which
 * keeps nothing, and executeBindings() only clears the dirty flags.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.BR;
import mall.module.ViewIds;

public class TitleItemBinding extends ContainerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // tv_title has an id but no binding expression, so it reaches the superclass from slot 1.
        viewsWithIds.put(ViewIds.tv_title, 1);
    }

    public TitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: root container 0 and title text 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public TitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Still sets 0x2 and requests a rebind, and the next executeBindings() only zeroes
                // it again.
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
        // Returns true for BR.model and false for any other id.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setItem((MultiItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(MultiItemEntity Item) {}

    // No LiveData is observed, so no field change needs a rebind.

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        // Zeroing the flags under the lock makes hasPendingBindings() report false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
