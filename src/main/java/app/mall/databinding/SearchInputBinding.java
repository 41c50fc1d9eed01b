package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belrivel.member.mall.ui.search.SearchViewModel;

import mall.module.ViewTypes;

/**
 * Two-way binds the view model's keyword to searchInput.
 */
public class SearchInputBinding extends SearchBarBinding {
  public static final ViewDataBinding.j_2 sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public SearchInputBinding(b.k.e_2 bindingComponent, View root) {
    // One slot: the ClearEditText at index 0, which is also the root view.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SearchInputBinding(b.k.e_2 bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: keyword, passed under local id 0.
    super(bindingComponent, root, 1
        , (com.belrivel.common.view.ClearEditText) bindings[0]
        );
    this.searchInput.setTag(null);
    a(root);
    l();
  }

  @Override
  public boolean a(int variableId, Object variable)  {
    boolean variableSet = true;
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
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside the 0x7 mask in a(), so a new view model re-reads keyword.
      mDirtyFlags |= 0x2L;
    }
    a(ViewTypes.TYPE_BANNER);
    super.f();
  }

  @Override
  public boolean b(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeKeyword((b.o.q<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeKeyword(b.o.q<String> ViewModelKeyword, int fieldId) {
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void a() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belrivel.member.mall.ui.search.SearchViewModel viewModel = mViewModel;
    java.lang.String viewModelKeywordA = null;
    LiveData viewModelKeyword = null;


    // 0x7 means keyword 0x1, view model 0x2 or first pass 0x4.
    if ((dirtyFlags & 0x7L) != 0) {
              if (viewModel != null) {
                // read ViewModel.keyword
                viewModelKeyword = viewModel.keyword;
              }
              a(0, viewModelKeyword);


              if (viewModelKeyword != null) {
                // read ViewModel.keyword.value
                viewModelKeywordA = (String) viewModelKeyword.a();
              }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // With no view model or no keyword, null is passed as the text.
        b.k.n.e_2.a(this.searchInput, viewModelKeywordA);
    }
    // 0x4 is set only by l(), so the text watcher is attached once.
    if ((dirtyFlags & 0x4L) != 0) {
        b.k.n.e_2.a(this.searchInput, null, null, null, textWatcher);
    }
  }
  // writes the typed text back into the view model's keyword
  public b.k.g_2 textWatcher = new b.k.g_2(){
        @Override
        public void a() {
            // ViewModel
            com.belrivel.member.mall.ui.search.SearchViewModel ViewModel = mViewModel;
            // ViewModelKeywordA
            java.lang.String ViewModelKeywordA = b.k.n.e_2.a(searchInput);
            // ViewModel.keyword
            b.o.q<String> ViewModelKeyword = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            // Typed text is written back only when both the view model and its keyword exist;
            // otherwise it stays only in the view.
            if (viewModelJavaLangObjectNull) {


                ViewModelKeyword = ViewModel.keyword;

                if (ViewModelKeyword != null) {
                    ViewModelKeyword.b(ViewModelKeywordA);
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
  public boolean e() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  public void l() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    f();
  }
}
