/*
 * Binds the chat screen's views to a ChatViewModel and routes icon clicks to a ChatFragment.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind; executeBindings later takes and clears those bits in one step and applies only the work
 * each bit selects. The view model's topInset LiveData is observed in local field slot 0 and
 * becomes top padding on the right icon and the title. Both icons share onItemClick, which
 * dispatches on the position number each PositionClickListener was built with.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.BR;
import chat.ui.R;
import chat.ui.click.PositionClickListener;
import app.forum.like.ChatFragment;

import com.belrivel.member.chat.ui.chat.ChatViewModel;

public class ChatBindingImpl extends ChatBinding implements PositionClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 4 to 7 (tab strip, divider line, pager, empty view);
     * slots 0 to 3 hold views located by tag instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.empty, 7);
    }
    /**
     * Bit 0x1 means topInset's value changed, 0x2 a new presenter, 0x4 a new view model and 0x8 a
     * full invalidation; starting with every bit set keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;

    public ChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the root and its views into an eight-slot array; the second constructor then
        // casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field slot, which executeBindings uses for topInset.
        super(bindingComponent, root, 1
                , (com.belrivel.common.view.EmptyView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        // Slots 3, 2, 0 and 1 were found by tag, so their tags are cleared once the views are
        // captured.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 2);
        clickListener2 = new PositionClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings attaches the click listeners
        // and applies the padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because both the padding mask 0xd
                // and the listener mask contain it.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // not taken; a value of the wrong type fails the cast.
        if (BR.presenter == variableId) {
            setPresenter((ChatFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(ChatFragment presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 falls outside every mask in executeBindings; the presenter is read only when
            // a click arrives, so this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xd, so the next pass re-reads topInset from the new model
            // and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopInset((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopInset(androidx.lifecycle.MutableLiveData<java.lang.Integer> topInset, int fieldId) {
        // Only a whole-value change id marks bit 0x1; returning true tells the caller a rebind is
        // needed, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means bits set by setters
            // during this pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrivel.member.chat.ui.chat.ChatViewModel viewModel = this.viewModel;

        int javaLangIntegerViewModelTopInsetGetValueIntValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTopInset = null;
        java.lang.Integer viewModelTopInsetGetValue = null;

        // Mask 0xd covers topInset changes, a new view model and full invalidation; for example
        // setViewModel leaves 0x4, and 0x4 & 0xd is nonzero, so the padding is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topInset
                    viewModelTopInset = viewModel.topInset;
                }
                // Replaces whatever LiveData slot 0 observed, so a swapped or null view model
                // stops updates arriving from the old one.
                updateLiveDataRegistration(0, viewModelTopInset);


                if (viewModelTopInset != null) {
                    // read viewModel.topInset.getValue()
                    viewModelTopInsetGetValue = viewModelTopInset.getValue();
                }

                // read viewModel.topInset.getValue().intValue()
                javaLangIntegerViewModelTopInsetGetValueIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopInsetGetValue);
        }
        // Listeners are attached only on full invalidation, since the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.leftIcon.setOnClickListener(this.clickListener1);
            this.rightIcon.setOnClickListener(this.clickListener2);
        }
        // Padding uses the unboxed value, which is 0 when the model, its LiveData or the value is
        // null; for example a topInset of 48 gives the right icon and the title 48 pixels of top
        // padding, while the left icon is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rightIcon, ((float) javaLangIntegerViewModelTopInsetGetValueIntValue));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleText, ((float) javaLangIntegerViewModelTopInsetGetValueIntValue));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // With no presenter set the click is dropped; case 1 opens the search route, case 2 calls
        // navigateToTopic, and any other position does nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ChatFragment presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.navigate("/chat/search");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ChatFragment presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.navigateToTopic();
                }
                break;
            }
        }
    }
}
