/*
 * Wires the topic screen's image view to a TopicActivity. No LiveData is observed (zero local
 * field slots), so the only dirty bits are 0x1 for a new activity and 0x2 for full invalidation.
 * executeBindings attaches the click listener on full invalidation, and onItemClick then calls
 * openGroupTopic on whichever activity is set when the click arrives.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.BR;
import chat.ui.R;
import chat.ui.click.PositionClickListener;

import com.belrivel.member.chat.ui.chat.TopicActivity;

public class TopicBindingImpl extends TopicBinding implements PositionClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar and the content frame are found by id into slots 2 and 3; slot 1, the
        // image view, is located by tag.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public TopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.belrivel.common.view.CustomTitle) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets 0x2 so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The activity is accepted under the presenter variable id; other ids return false.
        if (BR.presenter == variableId) {
            setActivity((TopicActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(TopicActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so the rebind after a new activity changes
            // no view; the activity is used only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero observed fields there is no change that could need a
        // rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // activity
        com.belrivel.member.chat.ui.chat.TopicActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The position is not checked; a click while no activity is set is dropped.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.openGroupTopic();
        }
    }
}
