/*
 * Binding for a layout made of a single root view that accepts the item and option variables but
 * writes nothing to the view. Its only state is the dirty-flag word: invalidateAll sets it to 4
 * and requests a rebind, and executeBindings clears it under the object lock. setVariable casts
 * the value to the type expected for the id before passing it to the setter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.base2.DisposableViewModel;
import app.ui.adapter.GenericBindingAdapter;

public class SingleViewBinding extends DataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View rootView;
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets 4 and a later pass clears it.
     */
    public long mDirtyFlags = -1L;

    public SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root, which the other constructor reads from index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item and BR.option are accepted. Other ids return false, and a wrong type for either
        // accepted id throws ClassCastException in the cast.
        if (BR.item == variableId) {
            setItem((DisposableViewModel) variable);
        } else if (BR.option == variableId) {
            setOption((GenericBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Whether there are still changes that have not been applied to the views
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, since no setter here
            // changes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is this class's full-refresh bit. executeBindings() clears it without touching any view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void setItem(DisposableViewModel item) {

    }

    public void setOption(GenericBindingAdapter option) {

    }

    // Nothing is bound to the views, only the pending flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
