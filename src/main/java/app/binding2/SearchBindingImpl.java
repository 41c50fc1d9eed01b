/*
 * Binds the search layout to a SearchViewModel and a SearchActivity. Setters and LiveData
 * callbacks mark bits in mDirtyFlags and request a rebind. executeBindings clears those bits,
 * re-registers slots 0 and 1, and updates only the views whose bits were set. One Boolean LiveData
 * switches between a history view (tags, search button, empty text) and the refreshable result
 * list. The search button's click goes to the activity.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecyclerViewUtils;
import app.news.module.DrawableIds;
import app.news.module.LayoutIds;
import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import news.ui.click.PositionClickListener;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.search.SearchActivity;
import com.belrivel.member.news.search.SearchViewModel;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBindingImpl extends SearchBinding implements PositionClickListener.ItemClickCallback {

  public static final IncludedLayouts sIncludes = null;

  /**
   * Only the title needs a fixed id, at slot 6. Slots 1 to 5 are bound views and slot 0 is the
   * root, seven in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.title, 6);
  }

  /**
   * Bits: 0x1 results slot, 0x2 history slot, 0x4 view model, 0x8 activity, 0x10 full rebind. The
   * field starts at all ones until invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  // listeners
  public final View.OnClickListener searchClickListener;

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        
        ,(FlowLayout) bindings[3]
        ,(ImageView) bindings[2]
        ,(RecyclerView) bindings[5]
        ,(SmartRefreshLayout) bindings[4]
        ,(CustomTitle) bindings[6]
        ,(TextView) bindings[1]
        );
    // Clears the tags mapBindings used to locate the bound views.
    this.tagsLayout.setTag(null);
    this.searchButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.resultList.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // listeners
    searchClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone satisfies every mask in executeBindings, so all views are written and the
      // listener is attached.
      mDirtyFlags = 0x10L;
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
    // Returns false for any id other than the view model and activity ids.
    boolean variableSet = true;
    if (ViewTypes.typeImage == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else if (ViewTypes.typeVideo == variableId) {
      setActivity((SearchActivity) variable);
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
      // 0x4 appears in masks 0x1d and 0x16, so a new view model re-registers both slots and
      // reapplies both visibility and list setup.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewTypes.typeImage);
    super.requestRebind();
  }

  @Override
  public void setActivity(SearchActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // 0x8 matches only 0x1d, so a new activity reruns the list setup without touching
      // visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ViewTypes.typeVideo);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 holds viewModel.articles and slot 1 holds viewModel.historyVisible, matching the count
    // of 2 passed to super.
    switch (localFieldId) {
      case 0 :
        return onChangeResults((ListLiveData<ArticleListResult.ArticleBean>) object, fieldId);
      case 1 :
        return onChangeEmpty((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeResults(ListLiveData<ArticleListResult.ArticleBean> ListLiveData, int fieldId) {
    // Counts only typeText notifications; other ids return false without marking anything.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEmpty(androidx.lifecycle.MediatorLiveData<Boolean> LiveData, int fieldId) {
    // Bit 0x2 reruns only the visibility block.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits for
    // the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belrivel.member.news.search.SearchViewModel viewModel = mViewModel;
    com.belrivel.member.news.search.SearchActivity activity = mActivity;
    int historyVisibleGetValueViewGONEViewVISIBLE = 0;
    com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ArticleListResult.ArticleBean> viewModelResults = null;
    int historyVisibleGetValueViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x1d covers the results slot, view model, activity and full rebind, because the
        // list setup below also needs the activity.
        if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.articles
                    viewModelResults = viewModel.articles;
                }
                updateLiveDataRegistration(0, viewModelResults);


                if ((dirtyFlags & 0x15L) != 0 && viewModelResults != null) {
                    // read viewModel.articles.getValue()
                    viewModelResults.getValue();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
                LiveData<Boolean> viewModelHistoryVisible = null;
                if (viewModel != null) {
                    // read viewModel.historyVisible
                    viewModelHistoryVisible = viewModel.historyVisible;
                }
                // A null view model, LiveData or value unboxes to false, which shows the results
                // and hides the history views.
                updateLiveDataRegistration(1, viewModelHistoryVisible);


                // read ViewDataBinding.safeUnbox(viewModel.historyVisible.getValue())
                boolean historyVisible = ViewDataBinding.safeUnbox(viewModelHistoryVisible != null ? viewModelHistoryVisible.getValue() : null);
            if((dirtyFlags & 0x16L) != 0) {
                if(historyVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read ViewDataBinding.safeUnbox(viewModel.historyVisible.getValue()) ? View.GONE : View.VISIBLE
            historyVisibleGetValueViewGONEViewVISIBLE = ((historyVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read ViewDataBinding.safeUnbox(viewModel.historyVisible.getValue()) ? View.VISIBLE : View.GONE
            historyVisibleGetValueViewVISIBLEViewGONE = ((historyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Example: when historyVisible is true, tagsLayout, searchButton and emptyText become VISIBLE
    // and refreshLayout becomes GONE; false does the reverse. After each pass through this block,
    // exactly one group is shown.
    if ((dirtyFlags & 0x16L) != 0) {
        this.tagsLayout.setVisibility(historyVisibleGetValueViewVISIBLEViewGONE);
        this.searchButton.setVisibility(historyVisibleGetValueViewVISIBLEViewGONE);
        this.refreshLayout.setVisibility(historyVisibleGetValueViewGONEViewVISIBLE);
        this.emptyText.setVisibility(historyVisibleGetValueViewVISIBLEViewGONE);
    }
    // The click listener is attached only on a full rebind, which the constructor requests.
    if ((dirtyFlags & 0x10L) != 0) {
        this.searchButton.setOnClickListener(searchClickListener);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
        // Uses item_article rows, and passes an empty string, the empty_search drawable and
        // item_article_big in the trailing arguments. ArticleDetailBindingImpl leaves those
        // arguments null or 0.
        RecyclerViewUtils.setupList(this.resultList, viewModelResults, LayoutIds.item_article, activity, false, "", ViewDataBinding.getDrawableFromResource(resultList, DrawableIds.empty_search), LayoutIds.item_article_big);
    }
  }
  /**
   * Ignores callbackId and reads mActivity at click time. With no activity set, a click does
   * nothing.
   */
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg0) {
    com.belrivel.member.news.search.SearchActivity activity = mActivity;

    // Activity.showClearHistoryDialog()
    final boolean activityNull = (activity) != (null);
    if (activityNull) {

      activity.showClearHistoryDialog();
    }
  }
}
