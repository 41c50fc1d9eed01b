/*
 * Two-way binds one search field to SearchViewModel.keyword. executeBindings() observes the
 * keyword LiveData and writes its value into searchInput, while textWatcher carries each edit back
 * with setValue. Bits 0x1 (keyword changed), 0x2 (new view model) and 0x4 (invalidateAll) all fall
 * in the single mask 0x7, so any of them re-reads and re-sets the text.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belrivel.member.mall.ui.search.SearchViewModel;

import mall.module.ViewTypes;

public class SearchInputBinding extends SearchBarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because the only view, searchInput, is the root at slot 0 and is placed by its tag.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the keyword LiveData, registered under id 0 in executeBindings().
    super(bindingComponent, root, 1
        , (com.belrivel.common.view.ClearEditText) bindings[0]
        );
    this.searchInput.setTag(null);
    setRootTag(root);
    // Sets the flags to exactly 0x4, which both checks in executeBindings() match, so the first
    // pass sets the text and attaches the watcher.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The view model is the only variable, passed under TYPE_BANNER.
    if (ViewTypes.TYPE_BANNER == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(SearchViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside the 0x7 mask in executeBindings(), so a new view model re-reads keyword.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_BANNER);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeKeyword((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<String> ViewModelKeyword, int fieldId) {
    // Only TYPE_NORMAL changes mark bit 0x1; other field ids return false and cause no rebind.
    if (fieldId == ViewTypes.TYPE_NORMAL) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belrivel.member.mall.ui.search.SearchViewModel viewModel = this.viewModel;
    java.lang.String viewModelKeywordA = null;
    LiveData viewModelKeyword = null;


    if ((dirtyFlags & 0x7L) != 0) {
              if (viewModel != null) {
                // read ViewModel.keyword
                viewModelKeyword = viewModel.keyword;
              }
              // A null keyword, as with no view model, unregisters any LiveData held under id 0.
              updateLiveDataRegistration(0, viewModelKeyword);


              if (viewModelKeyword != null) {
                // read ViewModel.keyword.value
                viewModelKeywordA = (String) viewModelKeyword.getValue();
              }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The androidx text adapter leaves the view alone when the text already matches, so the
        // value written back by textWatcher does not come round again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordA);
    }
    // 0x4 is set only by invalidateAll(), so the text watcher is attached once.
    if ((dirtyFlags & 0x4L) != 0) {
        // No plain TextWatcher callbacks are given; textWatcher is passed as the inverse listener
        // that runs after each edit.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
    }
  }
  // writes the typed text back into the view model's keyword
  public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // ViewModel
            com.belrivel.member.mall.ui.search.SearchViewModel ViewModel = viewModel;
            // ViewModelKeywordA
            java.lang.String ViewModelKeywordA = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // ViewModel.keyword
            androidx.lifecycle.MutableLiveData<String> ViewModelKeyword = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or one whose keyword is null, the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ViewModelKeyword = ViewModel.keyword;

                if (ViewModelKeyword != null) {
                    // setValue fires onChangeKeyword, and the next pass writes the same text back,
                    // which the adapter skips.
                    ViewModelKeyword.setValue(ViewModelKeywordA);
                }
            }
        }
    };
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.keyword
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment discards earlier bits, which costs nothing because 0x4 already falls in
        // the 0x7 mask.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
