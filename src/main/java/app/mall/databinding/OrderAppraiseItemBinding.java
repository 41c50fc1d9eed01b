/*
 * Binds one order appraisal to a row: setAppraise stores the entity and marks bit 0x1, then
 * executeBindings copies its member image, texts, score and images into the views. appraise.size()
 * decides whether the row shows a single image or a media list. Two listeners run the other way: a
 * tap on avatarImage previews the first image, and a rating change writes the new score back into
 * the appraise. Bit 0x2, set only by invalidateAll(), attaches those listeners, and the setters
 * and executeBindings share mDirtyFlags under the binding's lock.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ImageLoaderUtils;
import app.util.ImageUtils;
import app.mall.widget.MediaViewUtils;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.member.mall.view.MediaRecycleView2;

import java.util.List;

import mall.module.AppDrawable;
import app.chat.ColorRes;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import mall.listener.ItemClickListener;

public class OrderAppraiseItemBinding extends AppraiseItemBinding implements ItemClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the view_line id to slot 9 of the bindings array, so mapBindings places that view by its
   * id rather than by a layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // writes the rating chosen on the bar back into the appraise
  public androidx.databinding.InverseBindingListener ratingBarAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // getRating() gives a float that the cast cuts down to an int, so 3.5 stars is stored as
      // score 3; with no appraise set the change is dropped.
      float rating = OrderAppraiseItemBinding.this.ratingBar.getRating();
      OrderAppraiseListResult.OrderAppraise appraise = OrderAppraiseItemBinding.this.appraise;
      if (appraise != null) {
        appraise.score = (int) rating;
      }
    }
  };
  static {
    sViewsWithIds.put(ViewIds.view_line, 9);
  }
  // views
  public final android.widget.TextView mboundView3;
  public final MediaRecycleView2 imagesView;
  // listeners
  public final View.OnClickListener mCallback4;

  public OrderAppraiseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 10 slots, indices 0 to 9, which is the range the casts in the next
    // constructor use.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public OrderAppraiseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        );
    // Each view's layout tag is cleared once mapBindings has used it to put the view in bindings.
    this.statusImage.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.imagesView = (MediaRecycleView2) bindings[6];
    this.imagesView.setTag(null);
    this.rootLayout.setTag(null);
    this.ratingBar.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ItemClickListener(this, 1);
    // Sets the flags to 0x2 so the first executeBindings pass fills every view and attaches both
    // listeners.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg) {
    // localize variables for thread safety
    // appraise
    OrderAppraiseListResult.OrderAppraise appraise = this.appraise;
    // appraise.getImg(0)
    java.lang.String appraiseGetImg0 = null;
    // appraise != null
    boolean appraiseJavaLangObjectNull = false;



    appraiseJavaLangObjectNull = (appraise) != (null);
    if (appraiseJavaLangObjectNull) {



      // appraise.getImg(0)
      appraiseGetImg0 = appraise.getImg(0);

      // Opens a preview of the first image, appraise.getImg(0); with no appraise set a tap does
      // nothing.
      ImageUtils.previewSingleImage(appraiseGetImg0);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // TYPE_BANNER is the variable id for the appraise; any other id returns false, so the caller
    // knows it was not handled.
    if (ViewTypes.TYPE_BANNER == variableId) {
      setAppraise((OrderAppraiseListResult.OrderAppraise) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAppraise(OrderAppraiseListResult.OrderAppraise Appraise) {
    this.appraise = Appraise;
    synchronized(this) {
      // Bit 0x1 marks the appraise as changed; requestRebind then schedules executeBindings, which
      // reads the new fields.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_BANNER);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 observed local fields no id can arrive here, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock the setters use, so a change made during this
    // pass sets new bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OrderAppraiseListResult.OrderAppraise appraise = this.appraise;
    // Either bit means the views must be rebound: 0x1 for a new appraise, 0x2 for a full
    // invalidate.
    long appraiseFlags = dirtyFlags & 0x3L;
    int imagesVisibility = 0;
    String appraiseMemberImg;
    String appraiseContent;
    String appraiseLastModifiedDate;
    List<String> appraiseImages;
    String appraiseMemberName;
    int appraiseScore;
    String appraiseContactWay;
    int singleImageVisibility;
    String appraiseGetImg0;
    if (appraiseFlags != 0L) {
      int appraiseSize;
      if (appraise != null) {
        appraiseContactWay = appraise.contactWay;
        appraiseMemberImg = appraise.memberImg;
        appraiseSize = appraise.size();
        appraiseScore = appraise.score;
        appraiseContent = appraise.content;
        appraiseLastModifiedDate = appraise.lastModifiedDate;
        appraiseImages = appraise.images;
        appraiseGetImg0 = appraise.getImg(0);
        appraiseMemberName = appraise.memberName;
      } else {
        // With no appraise every value falls back to null or 0, so size 0 hides the single image
        // and leaves the image list visible.
        appraiseScore = 0;
        appraiseImages = null;
        appraiseGetImg0 = null;
        appraiseContent = null;
        appraiseLastModifiedDate = null;
        appraiseContactWay = null;
        appraiseMemberName = null;
        appraiseMemberImg = null;
        appraiseSize = 0;
      }
      boolean appraiseSizeNot1 = appraiseSize != 1;
      boolean appraiseSize1 = appraiseSize == 1;
      if (appraiseFlags != 0L) {
        dirtyFlags |= appraiseSizeNot1 ? 0x8L : 0x4L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= appraiseSize1 ? 0x20L : 0x10L;
      }
      // a single image is shown on its own, several go to the media list
      singleImageVisibility = appraiseSizeNot1 ? 8 : 0;
      // Example: size 1 gives singleImageVisibility 0 (VISIBLE) and imagesVisibility 8 (GONE);
      // size 3 gives 8 and 0, so the list shows all three.
      if (appraiseSize1) {
        imagesVisibility = 8;
      }
    } else {
      // These defaults are never read: with neither bit set the view block below is skipped.
      appraiseScore = 0;
      appraiseImages = null;
      appraiseContent = null;
      appraiseLastModifiedDate = null;
      singleImageVisibility = 0;
      appraiseContactWay = null;
      appraiseMemberName = null;
      appraiseMemberImg = null;
      appraiseGetImg0 = null;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      // Loads memberImg into statusImage, with icon_default_user as the placeholder drawable.
      ImageLoaderUtils.loadImageWithOptions(this.statusImage, appraiseMemberImg,
          ViewDataBinding.getDrawableFromResource(this.statusImage, AppDrawable.icon_default_user), null, true);
      this.avatarImage.setVisibility(singleImageVisibility);
      ImageLoaderUtils.loadRoundedImage(this.avatarImage, appraiseGetImg0, null, null, true, 3, 1,
          ViewDataBinding.getColorFromResource(this.avatarImage, ColorRes.forum_item_img_bg));
      // The text views take these appraise fields: mboundView3 contactWay, nameText content,
      // timeText memberName, contentText lastModifiedDate.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, appraiseContactWay);
      this.imagesView.setVisibility(imagesVisibility);
      MediaViewUtils.bindImages(this.imagesView, appraiseImages, LayoutIds.item_media_img3);
      // The androidx rating adapter sets the rating only when it differs from the bar's current
      // value, so a score written back by ratingBarAttrChanged does not start a loop.
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, appraiseScore);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, appraiseContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, appraiseMemberName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, appraiseLastModifiedDate);
    }
    // 0x2 comes only from invalidateAll(), so the click listener and the rating-change listener are attached
    // once.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.avatarImage.setOnClickListener(mCallback4);
      androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingBarAttrChanged);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appraise
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, that is from a setter or invalidateAll() until executeBindings
    // clears the flags.
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops earlier bits, but 0x2 alone still reaches every view through the
        // 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
