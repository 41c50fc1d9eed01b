/*
 * Two-way binds the search edit field to the view model's keyword LiveData. In dirtyFlags, 0x1
 * marks a changed keyword value, 0x2 a new view model, and 0x4 a full invalidate. executeBindings
 * takes and clears the flags and registers the current keyword LiveData as local field 0, so its
 * changes come back through onFieldChange and onChangeKeywordLiveData as 0x1. It then pushes the
 * value into the field. On a 0x4 pass it installs a text watcher whose listener writes typed text
 * back into keyword, so both directions go through the same LiveData.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.news.module.ViewTypes;

import com.belrivel.common.view.ClearEditText;
import com.belrivel.member.news.search.SearchViewModel;

public class SearchBinding2 extends SearchBindingBase {

    /**
     * These null tables go to mapBindings with a count of 1, so bindings[0] is the edit field
     * handed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Runs on each text change once the watcher is installed, and does nothing unless both
     * viewModel and its keyword are non-null. setValue then notifies the registered observer,
     * which sets 0x1 and schedules a rebind that writes the text into the field.
     */
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String keywordLiveDataGet = TextViewBindingAdapter.getTextString(searchEdit);
            // if viewModelJavaLangObjectNull allows to prevent the follow null pointer
            SearchViewModel viewModel = SearchBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> keywordLiveData = viewModel.keyword;
                boolean keywordLiveDataJavaLangObjectNull = keywordLiveData != null;
                if (keywordLiveDataJavaLangObjectNull) {
                    keywordLiveData.setValue(keywordLiveDataGet);
                }
            }
        }
    };
    public long dirtyFlags;

    public SearchBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, id 0, used for the keyword LiveData.
        super(bindingComponent, root, 1, (ClearEditText) bindings[0]);
        // Overwritten straight away by invalidateAll(), which leaves only 0x4 pending.
        dirtyFlags = -1L;
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewTypes.typeImage == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewTypes.typeImage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the keyword LiveData registered under id 0 in executeBindings(). A field count of 1 allows
        // only this id.
        switch (localFieldId) {
            // If onChangeKeywordLiveData returns false, control falls through into default and
            // returns false.
            case 0: {
                if (onChangeKeywordLiveData((MutableLiveData<java.lang.String>) object, fieldId)) {
                    return true;
                }
            }
            default: {
                return false;
            }
        }

    }

    public final boolean onChangeKeywordLiveData(MutableLiveData<java.lang.String> keywordLiveData, int fieldId) {

        // Only a change reported under ViewTypes.typeText marks the value dirty. Any other field
        // id returns false and schedules nothing.
        if (fieldId == ViewTypes.typeText) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String keywordLiveDataGet = null;
        MutableLiveData<java.lang.String> keywordLiveData = null;
        SearchViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.keyword
                keywordLiveData = viewModel.keyword;
            }
            // Runs on every pass with any bit, so after setViewModel (0x2) slot 0 follows the new
            // model's keyword. With a null view model, null is registered and the field gets null
            // text.
            updateLiveDataRegistration(0, keywordLiveData);

            if (keywordLiveData != null) {
                // read the current value of viewModel.keyword
                keywordLiveDataGet = keywordLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, keywordLiveDataGet);
        }

        // The watcher is installed only on full-invalidate passes. The before, on and after
        // callbacks are null, so only the inverse listener receives changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextListener);
        }

    }

}
