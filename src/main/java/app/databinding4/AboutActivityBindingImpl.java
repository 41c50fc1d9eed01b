/*
 * Concrete binding for the about layout. A static id map places each view in a six-slot bindings
 * array, and the constructor casts those slots into the parent's fields. A dirty-flag word tracks
 * whether a rebind is pending. invalidateAll sets a flag and requests a rebind, and
 * executeBindings later clears the flags under the instance lock. setVariable accepts only the
 * FOOTER variable id.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding3.IdResources;
import app.databinding3.ViewTypes;

public class AboutActivityBindingImpl extends AboutActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, which
        // the constructor reads without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.title, 1);
        sViewsWithIds.put(IdResources.iv, 2);
        sViewsWithIds.put(IdResources.tv_app, 3);
        sViewsWithIds.put(IdResources.tv_version, 4);
        sViewsWithIds.put(IdResources.tv_about, 5);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 covers slots 0 through 5: the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no field is observed and onFieldChange() always returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (com.belrivel.common.view.CustomTitle) bindings[1], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's own tag and then calling setRootTag leaves the root tagged with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1, until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than FOOTER returns false, telling the caller the variable is not part of
        // this layout.
        if (ViewTypes.FOOTER == variableId) {
            setActivity((com.belrivel.member.user.ui.AboutActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setActivity(com.belrivel.member.user.ui.AboutActivity Activity) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags for 0 under the lock makes hasPendingBindings return false until
            // the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
