/*
 * Binds an OrderAppraise to the appraisal editing views in both directions. setAppraise stores the
 * record and sets dirty bit 0x1, and executeBindings then copies its content, score, image, flag
 * and name into the views. Bit 0x2 comes from invalidateAll, which the constructor calls; it makes
 * a pass also attach the submit click listener, the text watcher and the rating listener. Those
 * listeners write text and rating changes straight back into the current record, and onItemClick
 * hands that record to the media view's submitAppraise.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.member.mall.view.MediaRecycleView;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import mall.listener.ItemClickListener;
import app.mall.widget.MediaViewUtils;
import app.ui.adapter.ImageLoaderUtils;

public class AppraiseEditBindingImpl extends AppraiseEditBindingBase implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives five view ids the fixed slots 8 to 12 of the bindings array; slots 0 to 7 hold the
     * views bound below, and the constructor casts each slot to its type.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_rtb, 8);
        sViewsWithIds.put(ViewIds.iv_status, 9);
        sViewsWithIds.put(ViewIds.line1, 10);
        sViewsWithIds.put(ViewIds.line2, 11);
        sViewsWithIds.put(ViewIds.view_line, 12);
    }

    /**
     * Wraps this object, which implements ItemClickCallback, with callback id 1; a full rebind
     * sets it on the submit button.
     */
    public final View.OnClickListener clickCallback;
    // writes the edited text back into appraise.content
    public InverseBindingListener contentWatcher = new InverseBindingListener()    {
        @Override
        public void onChange() {
            String star = TextViewBindingAdapter.getTextString(contentEdit);
            OrderAppraiseListResult.OrderAppraise theAppraise = appraise;
            // With no appraise set, the typed text is not stored anywhere.
            boolean variableNotNull = theAppraise != null;
            if (variableNotNull) {
                theAppraise.content = star;
            }
        }
    };
    // writes the chosen rating back into appraise.score
    public InverseBindingListener ratingWatcher = new InverseBindingListener()    {
        @Override
        public void onChange() {
            float star = ratingBar.getRating();
            OrderAppraiseListResult.OrderAppraise theAppraise = appraise;
            boolean variableNotNull = theAppraise != null;
            if (variableNotNull) {
                // The cast truncates toward zero, so a rating of 3.5 is stored as 3.
                theAppraise.score = (int)(star);
            }
        }
    };
    /**
     * Starts with every bit set so a bind is pending from construction. Bit 0x1 means appraise
     * changed, 0x2 means a full rebind, and 0x4 and 0x8 record which branch of appraise.type == 1
     * was taken.
     */
    public long mDirtyFlags = -1L;


    public AppraiseEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 to 7 for the views bound in the layout and 8 to 12 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the TYPE_BANNER id is accepted; any other id returns false, which tells the caller
        // the variable is not part of this layout.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setAppraise((OrderAppraiseListResult.OrderAppraise) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. 0x2 passes both the 0x2 check and the 0x3
            // check in executeBindings, so one pass rebinds the values and reattaches the
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

    public AppraiseEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters; for example slot 7 becomes the
        // submit button and slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (SuperButton) bindings[7]
            , (EditText) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (MediaRecycleView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (AppCompatRatingBar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (View) bindings[12]
        );
        // Each view's tag is reset to null once it has been located.
        this.submitButton.setTag(null);
        this.contentEdit.setTag(null);
        this.pictureView.setTag(null);
        this.mediaView.setTag(null);
        this.contentLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        this.clickCallback = new ItemClickListener(this, 1);

        // Schedules the first full bind (bit 0x2), which installs clickCallback and the two
        // watchers created above.
        invalidateAll();


    }


    /**
     * Null is accepted; the next pass then keeps the default locals, giving empty text, rating 0
     * and a hidden nameText, because a type of 0 is not 1.
     */
    public void setAppraise(OrderAppraiseListResult.OrderAppraise appraise) {
        this.appraise = appraise;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set while the views are being
            // updated stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int appraiseFlag = 0;
        int appraiseScore = 0;
        String appraiseContent = null;
        java.lang.String appraiseMainImage = null;
        int appraiseNameVisibility = 0;
        java.lang.String appraiseName = null;
        boolean appraiseTypeGetValue2 = false;
        OrderAppraiseListResult.OrderAppraise appraise = this.appraise;
        int appraiseTypeValue2 = 0;

        // Entered when appraise changed (0x1) or on a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (appraise != null) {
                // read appraise.flag
                appraiseFlag = appraise.flag;
                // read appraise.score
                appraiseScore = appraise.score;
                // read appraise.content
                appraiseContent = appraise.content;
                // read appraise.mainImage
                appraiseMainImage = appraise.mainImage;
                // read appraise.type
                appraiseTypeValue2 = appraise.type;
                // read appraise.name
                appraiseName = appraise.name;
            }


            // read appraise.type == 1
            appraiseTypeGetValue2 = (appraiseTypeValue2) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(appraiseTypeGetValue2) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read appraise.type == 1 ? View.VISIBLE : View.GONE
            appraiseNameVisibility = appraiseTypeGetValue2 ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full rebind, not on every setAppraise; because they
        // read the appraise field when they fire, they always write into whichever record is
        // current.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentWatcher);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingWatcher);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentEdit, appraiseContent);
            ImageLoaderUtils.loadRoundedImage(this.pictureView, appraiseMainImage, null, null, false, 0, 0, 0);
            MediaViewUtils.refreshMedia(this.mediaView, appraiseFlag);
            RatingBarBindingAdapter.setRating(this.ratingBar, appraiseScore);
            // statusText, not nameText, receives appraise.name; nameText only has its visibility
            // set.
            TextViewBindingAdapter.setText(this.statusText, appraiseName);
            this.nameText.setVisibility(appraiseNameVisibility);
        }
    }



    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {

        MediaRecycleView mediaView = this.mediaView;
        OrderAppraiseListResult.OrderAppraise appraise = this.appraise;



        boolean mediaViewJavaLangObjectNull = false;



        mediaViewJavaLangObjectNull = (mediaView) != (null);
        if (mediaViewJavaLangObjectNull) {




            mediaView.submitAppraise(appraise);
        }
    }
}
