/*
 * Binds one video entry to a radio button row with a lock icon. setVideo stores the entry and sets
 * dirty bit 0x1. executeBindings then writes the label and checked state into the radio button and
 * shows the lock icon only for locked entries. Toggling the radio button flows back through
 * checkListener into the entry's checked field.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.news.module.ViewTypes;
import com.belrivel.common.network.entities.ArticleDetailResult;

public class ArticleVideoBinding extends ArticleVideoBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  // 0x1: video, 0x2: full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  // views with ids
  public static final SparseIntArray viewsWithIds;

  static {
    // No views are located by id; mapBindings fills all three slots: 0 root layout, 1 radio
    // button, 2 lock icon.
    viewsWithIds = null;
  }
  /**
   * Inverse binding: reads the radio button through getRadioButton and stores its state in
   * video.checked. With no video bound, the change is dropped.
   */
  public InverseBindingListener checkListener=new InverseBindingListener() {
    @Override
    public void onChange() {
        boolean checked = getRadioButton(ArticleVideoBinding.this).isChecked();
        ArticleDetailResult.ArticleVideoBean data=ArticleVideoBinding.this.video;
        boolean pre=data!=null;
        if(pre) {
          //sync to observable property
          data.checked = checked;
        }
        }
    };
  public ArticleVideoBinding(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includes, viewsWithIds));
  }

  public final android.widget.RadioButton radioButton;
  public final android.widget.ImageView lockIcon;
  public ArticleVideoBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
    super(dataBindingComponent, root, 0
    );
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.radioButton = (android.widget.RadioButton) objects[1];
    this.radioButton.setTag(null);
    this.lockIcon = (android.widget.ImageView) objects[2];
    this.lockIcon.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass sets the views and attaches checkListener.
    invalidateAll();
  }

  public static android.widget.RadioButton getRadioButton(ArticleVideoBinding instance){
    return instance.radioButton;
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int viewType, Object object) {
    boolean contain = true;
    // Only typeImage carries the video entry; other ids return false.
    if (ViewTypes.typeImage == viewType) {
      setVideo(((ArticleDetailResult.ArticleVideoBean) object));
    } else {
      contain = false;
    }
    return contain;
  }

  public void setVideo(ArticleDetailResult.ArticleVideoBean video) {
    this.video = video;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewTypes.typeImage);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArticleDetailResult.ArticleVideoBean video = this.video;
    java.lang.String label = null;
    boolean isLocked = false;
    boolean checked = false;
    int isLock = 0;
    // With a null video the label is null, the button unchecked and the lock icon hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      if (video != null) {
        label = video.getLabel();
        isLocked = video.isLocked;
        checked = video.checked;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= isLocked ? 0x8L : 0x4L;
      }
      // Locked entries show the icon as VISIBLE; unlocked ones use GONE, so the icon takes no
      // space in the layout.
      isLock = isLocked ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.radioButton, label);
      CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
      this.lockIcon.setVisibility(isLock);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Attached only on a full rebind, so the listener is set once and reused for later entries.
      CompoundButtonBindingAdapter.setListeners(this.radioButton, (CompoundButton.OnCheckedChangeListener)null, checkListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean bool = false;
    return bool;
  }
}
