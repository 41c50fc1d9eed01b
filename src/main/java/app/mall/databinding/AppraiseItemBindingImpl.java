/*
 * Binds one appraisal record to its row, taking images, rating, texts and the time text's
 * visibility from the single OrderAppraise held in appraise. setAppraise and invalidateAll mark
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes the record's fields into the views. The rating bar also works
 * in reverse: when the user moves it, the inverse listener writes the new score back into the same
 * record. There are no observable local fields, so onFieldChange always reports no change.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.mall.widget.MediaViewUtils;
import app.ui.adapter.ImageLoaderUtils;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.member.mall.view.MediaRecycleView2;

public class AppraiseItemBindingImpl extends AppraiseDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 8 to 11 in the array
     * mapBindings fills. Slots 0 to 7 hold the bound views, for 12 slots in all, matching the
     * count passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_rtb, 8);
        sViewsWithIds.put(ViewIds.iv_status, 9);
        sViewsWithIds.put(ViewIds.line1, 10);
        sViewsWithIds.put(ViewIds.view_line, 11);
    }
    // views
    @NonNull
    public final MediaRecycleView2 mboundView6;
    // Inverse Binding Event Handlers
    public InverseBindingListener ratingBarandroidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appraise.score
            float callbackArg_0 = ratingBar.getRating();
            // localize variables for thread safety
            // appraise != null
            boolean appraiseJavaLangObjectNull = false;
            // appraise
            OrderAppraiseListResult.OrderAppraise appraise = AppraiseItemBindingImpl.this.appraise;



            appraiseJavaLangObjectNull = (appraise) != (null);
            // With no record bound, the user's rating change is dropped rather than stored.
            if (appraiseJavaLangObjectNull) {




                // The float rating is truncated toward zero, so a half-star value of 3.5 is stored
                // as score 3.
                appraise.score = ((int) callbackArg_0);
            }
        }
    };

    public AppraiseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast to the classes the base constructor expects. The 0 tells ViewDataBinding
     * there are no observable fields to watch, which is why onFieldChange has nothing to handle.
     */
    public AppraiseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clears the tags mapBindings used to locate the bound views; the views themselves stay
        // reachable through the fields.
        this.imageView.setTag(null);
        this.mboundView6 = (MediaRecycleView2) bindings[6];
        this.mboundView6.setTag(null);
        this.contentLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.commentText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass binds every view and also attaches the rating
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value and any pending
                // 0x1 with 0x2; the 0x3 test in executeBindings already covers what 0x1 would have
                // done.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the TYPE_BANNER id is accepted. Any other id returns false and leaves appraise
        // untouched, and a value of the wrong class throws ClassCastException at the cast.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setAppraise((OrderAppraiseListResult.OrderAppraise) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAppraise(@Nullable OrderAppraiseListResult.OrderAppraise Appraise) {
        this.appraise = Appraise;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite all data views, but it does not reattach the
            // rating listener, which only bit 0x2 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.util.List<java.lang.String> appraiseImages = null;
        java.lang.String appraiseLastModifiedDate = null;
        java.lang.String appraiseName = null;
        boolean appraiseTypeInt1 = false;
        int appraiseTypeInt1ViewVISIBLEViewGONE = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appraiseMainImage = null;
        int appraiseScore = 0;
        java.lang.String appraiseContent = null;
        // this.appraise is read once so every value comes from the same object.
        OrderAppraiseListResult.OrderAppraise appraise = AppraiseItemBindingImpl.this.appraise;
        int appraiseType = 0;

        // Either a new record (0x1) or a full invalidation (0x2) passes the 0x3 mask. With a null
        // record every local keeps its default: texts, images and lists null, score 0, type 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appraise != null) {
                    // read appraise.images
                    appraiseImages = appraise.images;
                    // read appraise.lastModifiedDate
                    appraiseLastModifiedDate = appraise.lastModifiedDate;
                    // read appraise.name
                    appraiseName = appraise.name;
                    // read appraise.mainImage
                    appraiseMainImage = appraise.mainImage;
                    // read appraise.score
                    appraiseScore = appraise.score;
                    // read appraise.content
                    appraiseContent = appraise.content;
                    // read appraise.type
                    appraiseType = appraise.type;
                }


            // read appraise.type == 1
            appraiseTypeInt1 = (appraiseType) == (1);
            // Bits 0x8 and 0x4 record which side of the type test was taken and are set only on
            // the local copy. Example: type 1 gives VISIBLE for timeText, while type 0 (also the
            // null-record default) or type 2 gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(appraiseTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read appraise.type == 1 ? View.VISIBLE : View.GONE
                appraiseTypeInt1ViewVISIBLEViewGONE = ((appraiseTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls run even when appraise is null, passing the defaults set above to every
            // view.
            ImageLoaderUtils.loadRoundedImage(this.imageView, appraiseMainImage, null, null, false, 0, 0, 0);
            MediaViewUtils.bindImages(this.mboundView6, appraiseImages, LayoutIds.item_media_img2);
            RatingBarBindingAdapter.setRating(this.ratingBar, appraiseScore);
            TextViewBindingAdapter.setText(this.commentText, appraiseContent);
            TextViewBindingAdapter.setText(this.statusText, appraiseName);
            this.timeText.setVisibility(appraiseTypeInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, appraiseLastModifiedDate);
        }
        // The inverse listener reads this.appraise when it fires, so it follows later items without
        // being reattached.
        if ((dirtyFlags & 0x2L) != 0) {

                // No plain change listener is given; only the inverse listener is installed on the
                // rating bar.
                RatingBarBindingAdapter.setListeners(this.ratingBar, (android.widget.RatingBar.OnRatingBarChangeListener)null
                    , ratingBarandroidRatingAttrChanged);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appraise
        flag 1 (0x2L): null
        flag 2 (0x4L): appraise.type == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): appraise.type == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
