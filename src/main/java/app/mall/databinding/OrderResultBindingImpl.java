/*
 * Wires the two buttons of an order result screen to the bound activity. Two ItemClickListener
 * objects are built with ids 1 and 2, with this binding as their callback. executeBindings sets
 * them on the buttons on the full-invalidation bit 0x4, which the constructor sets. onItemClick
 * then reads the current activity and, by id, calls navigateNext or goToMainTab, doing nothing
 * while no activity is bound.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.core.viewmodel.AppViewModel;
import mall.listener.ItemClickListener;
import com.belrivel.member.mall.ui.orderResult.OrderResultActivity;

public class OrderResultBindingImpl extends OrderResultBindingBase implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine id-only views take slots 3 to 11. Slots 0 to 2 are the root and the two buttons, twelve
     * slots as passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.iv, 4);
        sViewsWithIds.put(ViewIds.tv, 5);
        sViewsWithIds.put(ViewIds.tv2, 6);
        sViewsWithIds.put(ViewIds.tv_tips, 7);
        sViewsWithIds.put(ViewIds.view, 8);
        sViewsWithIds.put(ViewIds.stv_1, 9);
        sViewsWithIds.put(ViewIds.stv_2, 10);
        sViewsWithIds.put(ViewIds.stv_3, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public OrderResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public OrderResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[2]
            , (com.allen.library.SuperButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[11]
            , (com.belrivel.common.view.CustomTitle) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings used to locate the two buttons and the root; the views stay
        // reachable through their fields.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, and only this method sets it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // TYPE_TITLE selects the activity and TYPE_BANNER the result view model; any other id
        // returns false, and a value of the wrong class throws ClassCastException.
        if (ViewTypes.TYPE_TITLE == variableId) {
            setActivity((OrderResultActivity) variable);
        }
        else if (ViewTypes.TYPE_BANNER == variableId) {
            setResultInfo((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable OrderResultActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings; a new activity takes effect because the
            // listeners read this.activity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_TITLE);
        super.requestRebind();
    }
    @Override
    public void setResultInfo(@Nullable AppViewModel ResultInfo) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. Later setActivity calls set bit 0x1,
        // which leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftButton.setOnClickListener(mCallback2);
            this.rightButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The case numbers are the ids given to the listeners in the constructor: 1 belongs to
        // rightButton's listener and 2 to leftButton's.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // activity
                OrderResultActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // The activity is read into a local first, so a concurrent setActivity(null)
                // cannot clear it between the null test and the call.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.navigateNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                OrderResultActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.goToMainTab();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
