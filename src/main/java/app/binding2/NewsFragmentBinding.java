/*
 * Binds the news screen to its view model and fragment. The view model's topInset LiveData,
 * observed through slot 0, sets the top padding of the back button and title; each new value sets
 * bit 0x1 and reruns executeBindings. The back button gets a PositionClickListener built with this
 * binding as callback, and onItemClick asks the presenter to navigate to the article search route.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.BaseView;
import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import news.ui.click.PositionClickListener;
import news.ui.fragment.NewsFragment;
import com.belrivel.member.news.news.NewsViewModel;

public class NewsFragmentBinding extends NewsBaseBinding implements PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  // 0x1: top inset, 0x2: presenter, 0x4: view model, 0x8: full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  // views with ids
  public static final SparseIntArray viewsWithIds;
  public final android.view.View.OnClickListener searchClickListener;
  /**
   * Reads the presenter at click time, so a presenter set after binding is used and a null
   * presenter makes the click do nothing. The position argument is ignored.
   */
  @Override
  public final void onItemClick(int position, View view) {
    BaseView presenter = this.presenter;
    boolean pre=presenter != null;
    if(pre) {
     presenter.navigate("/news/article/search");
    }
  }

  static {
    viewsWithIds = new SparseIntArray();
    // Tab layout, line, view pager and empty view are found by id, into slots 3 to 6.
    viewsWithIds.put(ViewIds.tab, 3);
    viewsWithIds.put(ViewIds.line, 4);
    viewsWithIds.put(ViewIds.vp, 5);
    viewsWithIds.put(ViewIds.empty, 6);
  }

  public NewsFragmentBinding(DataBindingComponent dataBindingComponent, View root) {
    // Slots: 0 root, 1 title, 2 back button, 3 tab layout, 4 line, 5 view pager, 6 empty view.
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includes, viewsWithIds));
  }

  public NewsFragmentBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
    super(dataBindingComponent, root, 1
        ,(com.belrivel.common.view.EmptyView) objects[6]
        ,(android.widget.ImageView) objects[2]
        ,(android.view.View) objects[4]
        ,(com.google.android.material.tabs.TabLayout) objects[3]
        ,(android.widget.TextView) objects[1]
        ,(androidx.viewpager.widget.ViewPager) objects[5]
    );
    // Only the views written in executeBindings (back button, root and title) have their tags
    // cleared.
    this.back.setTag(null);
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    this.searchClickListener = new PositionClickListener(NewsFragmentBinding.this, 1);
    // The click listener must exist before this full rebind, which attaches it to the back button.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit 0x8 is the one bit that attaches the click listener, and it also falls
      // within the inset mask 0xd.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int viewType, Object object) {
    boolean contain = true;
    // typeVideo carries the presenter and typeImage the view model; other ids return false.
    if (ViewTypes.typeVideo == viewType) {
      setPresenter(((NewsFragment) object));
    } else if (ViewTypes.typeImage == viewType) {
      setViewModel(((NewsViewModel) object));
    } else {
      contain = false;
    }
    return contain;
  }

  @Override
  public void setPresenter(NewsFragment presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // Bit 0x2 is set, but no mask in executeBindings tests it, so setting the presenter alone
      // changes no view.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewTypes.typeVideo);
    super.requestRebind();
  }

  @Override
  public void setViewModel(NewsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewTypes.typeImage);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean bool = false;
    switch (localFieldId) {
      // Slot 0 is the topInset LiveData registered in executeBindings.
      case 0:
        bool = onChangeViewModelTopInset((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    };
    return bool;
  }

  public final boolean onChangeViewModelTopInset(androidx.lifecycle.MutableLiveData<Integer> topInset, int fieldId) {
    boolean bool = false;
    // Only the typeText field id counts as a change to the inset value.
    if (fieldId == ViewTypes.typeText) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      bool = true;
    }
    return bool;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    NewsViewModel viewModel = this.viewModel;
    int height = 0;
    // 0xd covers the inset, view model and full-rebind bits. Re-registering slot 0 follows the
    // current view model's topInset, or drops observation when there is no view model.
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<java.lang.Integer> topInset = (viewModel != null) ? viewModel.topInset : null;
      updateLiveDataRegistration(0, topInset);
      java.lang.Integer TopInsetHeight = null;
      TopInsetHeight = (topInset != null) ? topInset.getValue() : null;
      // safeUnbox turns a missing value into 0, so with no view model or no inset yet the padding
      // is 0.
      height = ViewDataBinding.safeUnbox(TopInsetHeight);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on a full rebind; the listener object is created once in the constructor.
      this.back.setOnClickListener(this.searchClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Top padding equals the inset. For example, an inset of 63 gives both the back button and
      // the title 63 px of top padding.
      ViewBindingAdapter.setPaddingTop(this.back, height);
      ViewBindingAdapter.setPaddingTop(this.title, height);
    }
  }
}
