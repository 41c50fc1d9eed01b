/*
 * Binds the search screen to a SearchViewModel and a SearchActivity. The view model's four
 * LiveData (canSearch, products, suggests, searchEnabled) are observed under local ids 0 to 3. A
 * change to one of them, a new view model (0x10), a new activity (0x20) or invalidateAll() (0x40)
 * sets a bit in mDirtyFlags, and executeBindings() rebinds only the views whose mask contains a
 * set bit. canSearch toggles the suggestion list, searchEnabled swaps the history views against
 * the sort bar and results, and both lists are rebuilt through RecyclerViewUtils. Clicks on the
 * clear icon and the sort radios go through onItemClick to the activity.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecyclerViewUtils;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.SearchSuggest;
import com.belrivel.member.mall.ui.search.SearchActivity;
import com.belrivel.member.mall.ui.search.SearchViewModel;

import java.util.List;

import mall.module.AppDrawable;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import mall.listener.ItemClickListener;

public class SearchBinding extends ActivitySearchBinding implements ItemClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the title is placed by id, in slot 14; the other slots of the 15-entry bindings array
    // are filled from layout tags.
    sViewsWithIds.put(ViewIds.title, 14);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public final RecyclerView recyclerView;
  // listeners
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback0;

  public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields: hasResult, products, suggests and loading, ids 0
    // to 3 in onFieldChange().
    super(bindingComponent, root, 4
        , (com.nex3z.flowlayout.FlowLayout) bindings[3]
        , (com.nex3z.flowlayout.FlowLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[6]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
        , (com.belrivel.common.view.CustomTitle) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[10]
        );
    this.historyFlow.setTag(null);
    this.hotFlow.setTag(null);
    this.clearIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // recyclerView, in slot 13, is held here and not in the parent class; it shows the product
    // results.
    this.recyclerView = (RecyclerView) bindings[13];
    this.recyclerView.setTag(null);
    this.firstRadio.setTag(null);
    this.sortGroup.setTag(null);
    this.secondRadio.setTag(null);
    this.thirdRadio.setTag(null);
    this.resultList.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    this.countText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ItemClickListener(this, 4);
    mCallback1 = new ItemClickListener(this, 2);
    mCallback2 = new ItemClickListener(this, 3);
    mCallback0 = new ItemClickListener(this, 1);
    // Sets the flags to exactly 0x40. That bit is part of every mask in executeBindings(), so the first pass
    // fills every view and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    // Read once into a local; with no activity set every click is ignored.
    SearchActivity activity = this.activity;
    switch (sourceId) {
      // Source 1 comes from clearIcon; sources 2, 3 and 4 pass sort index 0, 1 and 2 together with
      // the clicked view.
      case 1: {
        if (activity != null) {
          activity.showClearHistoryDialog();
        }
        break;
      }
      case 2: {
        if (activity != null) {
          activity.onSortClick(0, callbackArg);
        }
        break;
      }
      case 3: {
        if (activity != null) {
          activity.onSortClick(1, callbackArg);
        }
        break;
      }
      case 4: {
        if (activity != null) {
          activity.onSortClick(2, callbackArg);
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (ViewTypes.TYPE_BANNER == variableId) {
      // TYPE_BANNER carries the view model and TYPE_TITLE the activity; other ids return false.
      setViewModel((SearchViewModel) variable);
    }
    else if (ViewTypes.TYPE_TITLE == variableId) {
      setActivity((SearchActivity) variable);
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
      // 0x10 is in every mask in executeBindings(), so a new view model re-registers all four
      // LiveData and refreshes every view that depends on them.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_BANNER);
    super.requestRebind();
  }
  @Override
  public void setActivity(SearchActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // 0x20 appears only in the 0x72 and 0x74 masks, so a new activity rebuilds just the two
      // lists, which receive it in setupList.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_TITLE);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id each LiveData is passed under in executeBindings(): 0 hasResult, 1 products, 2
    // suggests, 3 loading. Each handler sets bit 1 << id and returns true only for fieldId
    // TYPE_NORMAL.
    switch (localFieldId) {
      case 0 :
        return onChangeHasResult((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeProductList((ListLiveData<ProductEntity>) object, fieldId);
      case 2 :
        return onChangeSuggestList((ListLiveData<SearchSuggest>) object, fieldId);
      case 3 :
        return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeHasResult(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelHasResult, int fieldId) {
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeProductList(ListLiveData<ProductEntity> ViewModelProducts, int fieldId) {
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSuggestList(ListLiveData<SearchSuggest> ViewModelSuggests, int fieldId) {
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == ViewTypes.TYPE_NORMAL) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Read and cleared under the lock the setters and field handlers use, so bits set during
      // this pass start another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SearchViewModel viewModel = this.viewModel;
    SearchActivity activity = this.activity;
    int resultVisibility;
    ListLiveData viewModelSuggests;
    ListLiveData viewModelProducts;
    int historyVisibility;
    int suggestVisibility;

    // 0x7f covers every bit a setter, LiveData change or invalidateAll() can set; with none of
    // them set no LiveData is read.
    if ((dirtyFlags & 0x7fL) != 0L) {
      // 0x51 is hasResult 0x1, viewModel 0x10 and invalidateAll 0x40.
      long hasResultFlags = dirtyFlags & 0x51L;
      if (hasResultFlags != 0L) {
        LiveData viewModelHasResult;
        if (viewModel != null) {
          viewModelHasResult = viewModel.canSearch;
        } else {
          viewModelHasResult = null;
        }
        // Passed under local id 0, the id onFieldChange() maps back to onChangeHasResult.
        updateLiveDataRegistration(0, viewModelHasResult);
        // safeUnbox turns a null value into false, so with no view model or no value yet the
        // suggestion list and divider are hidden.
        boolean hasResult = ViewDataBinding.safeUnbox(viewModelHasResult != null ? (Boolean) viewModelHasResult.getValue() : null);
        if (hasResultFlags != 0L) {
          dirtyFlags |= hasResult ? 0x400L : 0x200L;
        }
        // Example: canSearch true gives 0 (VISIBLE) for resultList and divider; false gives 8
        // (GONE).
        suggestVisibility = hasResult ? 0 : 8;
      } else {
        suggestVisibility = 0;
      }
      if ((dirtyFlags & 0x72L) != 0L) {
        if (viewModel != null) {
          viewModelProducts = viewModel.products;
        } else {
          viewModelProducts = null;
        }
        // Registering null, as happens when viewModel is null, drops the observer this id held
        // before.
        updateLiveDataRegistration(1, viewModelProducts);
        if ((dirtyFlags & 0x52L) != 0L && viewModelProducts != null) {
          List viewModelProductsValue = (List) viewModelProducts.getValue();
        }
      } else {
        viewModelProducts = null;
      }
      if ((dirtyFlags & 0x74L) != 0L) {
        if (viewModel != null) {
          viewModelSuggests = viewModel.suggests;
        } else {
          viewModelSuggests = null;
        }
        updateLiveDataRegistration(2, viewModelSuggests);
        if ((dirtyFlags & 0x54L) != 0L && viewModelSuggests != null) {
          List viewModelSuggestsValue = (List) viewModelSuggests.getValue();
        }
      } else {
        viewModelSuggests = null;
      }
      // 0x58 is loading 0x8, viewModel 0x10 and invalidateAll 0x40.
      long loadingFlags = dirtyFlags & 0x58L;
      if (loadingFlags != 0L) {
        LiveData viewModelLoading;
        if (viewModel != null) {
          viewModelLoading = viewModel.searchEnabled;
        } else {
          viewModelLoading = null;
        }
        updateLiveDataRegistration(3, viewModelLoading);
        boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        if (loadingFlags != 0L) {
          if (loading) {
            dirtyFlags |= 0x100L | 0x1000L;
          } else {
            dirtyFlags |= 0x80L | 0x800L;
          }
        }
        // Example: searchEnabled true hides sortGroup and refreshLayout (8) and shows the history
        // flows, clear icon, empty and count texts (0); false swaps them.
        resultVisibility = loading ? 8 : 0;
        historyVisibility = loading ? 0 : 8;
      } else {
        // Never read: the visibility block below needs a 0x58 bit, which this branch lacks.
        historyVisibility = 0;
        resultVisibility = 0;
      }
    } else {
      historyVisibility = 0;
      viewModelProducts = null;
      suggestVisibility = 0;
      resultVisibility = 0;
      viewModelSuggests = null;
    }

    if ((dirtyFlags & 0x58L) != 0L) {
      this.historyFlow.setVisibility(historyVisibility);
      this.hotFlow.setVisibility(historyVisibility);
      this.clearIcon.setVisibility(historyVisibility);
      this.sortGroup.setVisibility(resultVisibility);
      this.refreshLayout.setVisibility(resultVisibility);
      this.emptyText.setVisibility(historyVisibility);
      this.countText.setVisibility(historyVisibility);
    }
    // 0x40 is set only by invalidateAll(), so listeners are attached once, on the first pass.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.clearIcon.setOnClickListener(mCallback0);
      // firstRadio uses source 2 (sort 0), secondRadio source 4 (sort 2) and thirdRadio source 3
      // (sort 1).
      this.firstRadio.setOnClickListener(mCallback1);
      this.secondRadio.setOnClickListener(mCallback3);
      this.thirdRadio.setOnClickListener(mCallback2);
    }
    // Rebuilds the product list when products, the view model, the activity or a full invalidate
    // changed, with product_item rows and the empty_search drawable.
    if ((dirtyFlags & 0x72L) != 0L) {
      RecyclerViewUtils.setupList(this.recyclerView, viewModelProducts, LayoutIds.product_item, activity, false, "",
          ViewDataBinding.getDrawableFromResource(this.recyclerView, AppDrawable.empty_search), 0);
    }
    if ((dirtyFlags & 0x51L) != 0L) {
      this.resultList.setVisibility(suggestVisibility);
      this.divider.setVisibility(suggestVisibility);
    }
    if ((dirtyFlags & 0x74L) != 0L) {
      // The suggestion list uses item_suggest rows and also receives the activity, which is why
      // 0x20 is in its mask.
      RecyclerViewUtils.setupList(this.resultList, viewModelSuggests, LayoutIds.item_suggest, activity, false, null, null, 0);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
    // True from any setter, LiveData change or invalidateAll() until executeBindings() clears the
    // flags.
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }
}
