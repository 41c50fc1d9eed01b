/*
 * Minimal binding with one root view and no bound expressions. It accepts a DisposableViewModel
 * under the model variable id. executeBindings only clears the dirty bits, so hasPendingBindings()
 * turns false after the first pass, and no view is written.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingVariables;
import app.base2.DisposableViewModel;

public class ViewModelBinding extends BaseDataBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final android.view.View mainView;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public ViewModelBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped, which becomes mainView.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public ViewModelBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindEntity) {
        // The local field count is 0, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mainView = (android.view.View) bindEntity[0];
        this.mainView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x2, so hasPendingBindings() stays true until the next
            // pass clears the bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A value of another type fails the cast.
        if (BindingVariables.model == id) {
            setViewModel((DisposableViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    public void setViewModel(@Nullable DisposableViewModel ViewModel) {
    }

}
