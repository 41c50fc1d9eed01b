/*
 * Keeps the search edit text and the view model's keyword LiveData in step in both directions.
 * executeBindings pushes the keyword value into the text and registers keyword in local slot 0, so
 * later keyword changes set bit 0x1 and trigger a rebind. A text watcher attached on full
 * invalidation runs androidTextAttrChanged, which writes the edited text back into keyword. Bit
 * 0x1 means keyword changed, 0x2 a new view model and 0x4 a full invalidation.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;

import com.belrivel.member.chat.ui.search.SearchViewModel;

public class SearchInputBindingImpl extends SearchInputBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // Inverse Binding Event Handlers
    public InverseBindingListener androidTextAttrChanged;
    public long mDirtyFlags = -1L;


    public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, the one-slot array holds only the root, which is itself the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.belrivel.common.view.ClearEditText) bindings[0]
        );
        // The listener reads the viewModel field when the text changes, so edits made before a
        // model is set, or while its keyword is null, are dropped.
        this.androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.keyword
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.keyword != null
                boolean viewModelKeywordJavaLangObjectNull1 = false;
                // viewModel.keyword
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
                // viewModel
                com.belrivel.member.chat.ui.search.SearchViewModel viewModel = SearchInputBindingImpl.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelKeyword = viewModel.keyword;

                    viewModelKeywordJavaLangObjectNull1 = (viewModelKeyword) != (null);
                    if (viewModelKeywordJavaLangObjectNull1) {




                        // Setting keyword notifies slot 0, which schedules setText with the same
                        // string; TextViewBindingAdapter.setText skips unchanged text, so the
                        // round trip does not loop.
                        viewModelKeyword.setValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings, so the first pass sets the
                // text and attaches the watcher.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x7, so the new model's keyword is shown and observed in place of
            // the old one's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> searchText, int fieldId) {
        // Only a whole-value change id marks bit 0x1 and asks the caller for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a concurrent setter's
            // bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrivel.member.chat.ui.search.SearchViewModel viewModel = this.viewModel;

        androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                // Replaces the observer in slot 0; a null model or keyword leaves the slot empty.
                updateLiveDataRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGetValue = viewModelKeyword.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits; for example a keyword change (0x1) on its own
            // rewrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached once per full invalidation; all three text callbacks are
            // null, so the only effect of typing is the inverse listener writing back to keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, androidTextAttrChanged);
        }
    }
}
