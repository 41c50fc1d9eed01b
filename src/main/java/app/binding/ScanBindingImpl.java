/*
 * Routes the scan screen's two button clicks to the activity. The constructor builds one
 * ItemClickListener per button, with ids 1 and 2, then calls invalidateAll. executeBindings
 * attaches both listeners when flag 0x4 is set. A click reaches onItemClick, which reads mActivity
 * at that moment, so setActivity may run after the listeners are attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.R;
import com.belrivel.member.ui.scan.ScanActivity;
import com.belrivel.member.ui.scan.ScanViewModel;

import mall.listener.ItemClickListener;

public class ScanBindingImpl extends ScanBinding implements ItemClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The scanner view and the title are found by id into slots 3 and 4; slots 1 and 2 are the
   * buttons and slot 0 the root container.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scanner_view, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  // views
  public final ConstraintLayout container;

  // OnClickListener
  public final View.OnClickListener flashlightListener;

  // OnClickListener
  public final View.OnClickListener albumListener;

  // dirty flag
  public  long dirtyFlags = -1L;

  public ScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields: this layout observes nothing.
      super(bindingComponent, root, 0
          
          , (TextView) bindings[1]
          , (TextView) bindings[2]
          , (ZXingView) bindings[3]
          , (CustomTitle) bindings[4]
      );
    this.flashlightButton.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.albumButton.setTag(null);
    setRootTag(root);
    // listeners
    flashlightListener = new ItemClickListener(this, 1);
    albumListener = new ItemClickListener(this, 2);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only flag executeBindings tests, so this is what attaches the click
        // listeners.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (3 == variableId) {
        setViewModel((ScanViewModel) variable);
      }
      else if (6 == variableId) {
        setActivity((ScanActivity) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(ScanViewModel ViewModel) {
  }

  public void setActivity(ScanActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        // 0x2 lies outside the 0x4 mask, so setting the activity rebinds nothing; the new value
        // still takes effect because clicks read mActivity when they fire.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x4L) != 0) {

      this.flashlightButton.setOnClickListener(flashlightListener);
      this.albumButton.setOnClickListener(albumListener);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int id, View view) {
    boolean viewVisibility = false;
    boolean viewVisibility1 = false;
    // The ids match the ones given to the ItemClickListener instances in the constructor: 1 for
    // the flashlight button, 2 for the album button.
    switch(id) {
      case 1:
        // pageVm.toggleFlashlight()
        ScanActivity pageVm = mActivity;
        // A click that comes before setActivity, or after the activity was set to null, is dropped
        // instead of throwing.
        viewVisibility = pageVm != null;
        if (viewVisibility) {
          pageVm.toggleFlashlight();
        }
        break;
      case 2:
        // mActivity.chooseImageFromAlbum()
        ScanActivity pageVm1 = mActivity;
        viewVisibility1 = pageVm1 != null;
        if (viewVisibility1) {
          pageVm1.chooseImageFromAlbum();
        }
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): activity
      flag 2 (0x4L): null
    flag mapping end*/
}
