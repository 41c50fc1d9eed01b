/*
 * Fills one topic row from a forum bean. The row shows an avatar, date, content, member name,
 * read, reply and praise counts, and a checkbox showing the bean's checked state. It also shows
 * either a single cover image or a media grid, depending on how many images the bean holds.
 * setForumBean sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings recomputes every value
 * when either is set, and attaches click wiring only on the 0x2 pass. Checkbox changes flow back
 * into the bean through checkListener. Several views receive fields their names do not suggest, so
 * follow executeBindings when changing the layout.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.chat.ColorRes;
import app.chat.DrawableRes;
import app.chat.IdRes;
import app.chat.LayoutRes;
import app.forum.like.MediaViewUtils;
import app.ui.adapter.ImageLoaderUtils;
import app.util.ImageUtils;
import chat.ui.click.PositionClickListener;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.member.chat.views.MediaRecycleView;

import java.util.List;

public class TopicItemBinding extends ForumItemBinding implements PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only view_line is located purely by id, at slot 10; the other slots come from binding tags.
    sViewsWithIds.put(IdRes.view_line, 10);
  }
  // views
  @NonNull
  public final TextView tvCreatedDate;
  @NonNull
  public final MediaRecycleView rvImages;
  /**
   * imageClickListener forwards cover-image taps to onItemClick with the fixed position 1.
   */
  @NonNull
  public final View.OnClickListener imageClickListener;
  // listener: writes the check box state back into the item
  @NonNull
  public androidx.databinding.InverseBindingListener checkListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      boolean check = checkBox.isChecked();
      ForumInfoResult.ForumBean item = forumItem;
      // Runs when the checkbox changes and writes the new state into the bean bound at that
      // moment. A change made while no bean is bound is dropped.
      if (item != null) {
        item.setChecked(check);
      }
    }
  };
  // dirty flags
  public long dirtyFlags = -1L;

  // bindings
  public TopicItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots, 0 to 10, matching the indexes cast in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public TopicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (CheckBox) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (View) bindings[10]
        );
    this.avatarIcon.setTag(null);
    this.statusIcon.setTag(null);
    // The date text and media grid are kept as fields here, not in the superclass.
    this.tvCreatedDate = (TextView) bindings[3];
    this.tvCreatedDate.setTag(null);
    this.rvImages = (MediaRecycleView) bindings[5];
    this.rvImages.setTag(null);
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.checkBox.setTag(null);
    this.countText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first executeBindings has a listener to attach to
    // statusIcon.
    this.imageClickListener = new PositionClickListener(this, 0x1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted, and any other id returns false. A value under this id
    // that is not a ForumBean throws ClassCastException.
    if (BR.item == variableId) {
      setForumBean((com.belrivel.common.network.entities.ForumInfoResult.ForumBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets only bit 0x1, so the next pass rebinds all values but keeps the listeners attached on the
   * first pass.
   */
  public void setForumBean(@Nullable ForumInfoResult.ForumBean ForumBean) {
    this.forumItem = ForumBean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a bean set during this pass schedules
    // another rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ForumInfoResult.ForumBean item = forumItem;
    String avatarIconUrl = null;
    String content = null;
    List<String> mediaContentList = null;
    String replyCountString = null;
    String praiseCountString = null;
    String readCountString = null;
    String memberName = null;
    String cover = null;
    String createDate = null;
    boolean editable = false;
    // The visibilities default to 0, which is View.VISIBLE, but the 0x3 block that uses them
    // always overwrites them first.
    int mediaImagesVisibility = 0;
    int statusIconVisibility = 0;
    int contentVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      int readCount = 0;
      int replyCount = 0;
      int praiseCount = 0;
      int imageCount = 0;

      // A null bean leaves the counts at 0, the strings null and checked false, so a reused row is
      // cleared instead of showing old data.
      if(item != null) {
        // read item.readCount
        readCount = item.readCount;
        // read item.memberImg
        avatarIconUrl = item.memberImg;
        // read item.getContent()
        content = item.getContent();
        // read item.replyCount
        replyCount = item.replyCount;
        // read item.getCreatedDate()
        createDate = item.getCreatedDate();
        // read item.getChecked()
        editable = item.getChecked();
        // read item.praiseCount
        praiseCount = item.praiseCount;
        // read item.size()
        imageCount = item.size();
        // read item.imgList
        mediaContentList = item.imgList;
        // read item.getImg(0)
        cover = item.getImg(0);
        // read item.memberName
        memberName = item.memberName;
      }

      // read "" + readCount
      readCountString = "" + readCount;
      // read "" + replyCount
      replyCountString = "" + replyCount;
      // read "" + praiseCount
      praiseCountString = "" + praiseCount;
      // read imageCount > 1
      boolean mediaImagesVisible = imageCount > 1;
      // read imageCount == 1
      boolean statusVisible = imageCount == 1;
      // imageCount chooses the image view: 0 images hides both, 1 shows only the statusIcon cover,
      // and 3 shows only the rvImages grid.
      if((dirtyFlags & 0x3L) != 0) {
        if(mediaImagesVisible) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(statusVisible) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // read content.length()
      int contentLength = (content != null) ? content.length() : 0;

      // read imageCount > 1 ? View.VISIBLE : View.GONE
      mediaImagesVisibility = mediaImagesVisible ? android.view.View.VISIBLE : android.view.View.GONE;
      // read imageCount == 1 ? View.VISIBLE : View.GONE
      statusIconVisibility = statusVisible ? android.view.View.VISIBLE : android.view.View.GONE;
      // Null or zero-length content hides timeText.
      boolean contentVisible = contentLength > 0;
      if((dirtyFlags & 0x3L) != 0) {
        if(contentVisible) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      // read contentLength > 0 ? View.VISIBLE : View.GONE
      contentVisibility = contentVisible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaderUtils.loadImageWithOptions(this.avatarIcon, avatarIconUrl, ViewDataBinding.getDrawableFromResource(this.avatarIcon, DrawableRes.icon_default_user), null, true);
      this.statusIcon.setVisibility(statusIconVisibility);
      // The cover is loaded from the first image even when statusIcon is hidden.
      ImageLoaderUtils.loadRoundedImage(this.statusIcon, cover, null, null, true, 3, 1, ViewDataBinding.getColorFromResource(this.statusIcon, ColorRes.forum_item_img_bg));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedDate, createDate);
      this.rvImages.setVisibility(mediaImagesVisibility);

      MediaViewUtils.bindImages(this.rvImages, mediaContentList, LayoutRes.item_media_img);
      // The texts follow the bean fields, not the view names: nameText gets the reply count,
      // timeText the content, the checkbox the praise count, countText the member name and
      // contentText the read count.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, replyCountString);
      this.timeText.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, content);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, praiseCountString);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, editable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, memberName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, readCountString);
    }
    // Only the invalidateAll pass attaches listeners, so they are set once per binding and stay in
    // place through later bean changes, which set only 0x1.
    if ((dirtyFlags & 0x2L) != 0) {
      this.statusIcon.setOnClickListener(this.imageClickListener);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox
          , null
          , checkListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    ForumInfoResult.ForumBean forumItem = this.forumItem;
    if (forumItem != null) {
      // Previews the first image of the bean bound when the click happens.
      ImageUtils.previewSingleImage(forumItem.getImg(0));
    }
  }
  // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): invalidateAll
  // flag mapping end
}
