/*
 * Binds one search suggestion to a single TextView: setSuggest stores the SearchSuggest, marks bit
 * 0x1 and requests a rebind, and executeBindings then shows the suggestion's name.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import com.belrivel.common.network.entities.SearchSuggest;

public class SearchSuggestBinding extends SuggestBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed, because the one-slot bindings array holds only the root TextView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    /**
     * Bits: 0x1 means suggest set and 0x2 means full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    public SearchSuggestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    public SearchSuggestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero fields are observed because the suggestion is a plain object, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.nameView.setTag(null);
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
            // A value of another type for data fails this cast.
            setSuggest((SearchSuggest) variable);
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


    public void setSuggest(@Nullable SearchSuggest Suggest) {
        this.suggest = Suggest;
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
        SearchSuggest suggest = this.suggest;
        String suggestName = null;

        // A null suggestion leaves the name null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (suggest != null) {
                    suggestName = suggest.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and null
            // text shows an empty view.
            TextViewBindingAdapter.setText(this.nameView, suggestName);
        }
    }
}
