/*
 * Binds the search screen to a SearchViewModel and a SearchActivity. Two LiveData fields are
 * observed, exitArmed in local slot 0 and forumItems in slot 1; their change callbacks, the
 * setters and invalidateAll OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits, uses exitArmed to choose which views are visible, and hands the item
 * LiveData and the activity to RecyclerViewUtils.setupList. A click on the search icon reaches
 * onItemClick, which asks the activity to show its clear dialog.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.BR;
import chat.ui.R;
import chat.ui.click.PositionClickListener;

import com.belrivel.member.chat.ui.search.SearchActivity;
import com.belrivel.member.chat.ui.search.SearchViewModel;

public class SearchBindingImpl extends SearchBinding implements PositionClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, into slot 6; slots 0 to 5 are views located by
        // tag.
        sViewsWithIds.put(R.id.title, 6);
    }
    /**
     * Bit 0x1 means exitArmed changed, 0x2 the item list changed, 0x4 a new view model, 0x8 a new
     * activity and 0x10 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed field slots, one for exitArmed and one for the item list.
        super(bindingComponent, root, 2
                , (com.nex3z.flowlayout.FlowLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (com.belrivel.common.view.CustomTitle) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // Each tag-located view has its tag cleared once captured; the title bar, found by id, is
        // not touched.
        this.tagLayout.setTag(null);
        this.searchIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices, because every mask tested in executeBindings (0x1f, 0x15,
                // 0x1e, 0x16 and 0x10) contains it.
                mDirtyFlags = 0x10L;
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
        // The activity is accepted under the presenter variable id; unknown ids return false and
        // leave state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x1e, so a new model refreshes the visibility and re-runs
            // the list setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(SearchActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // 0x8 lies in 0x1e and 0x1f but not in 0x15, so a new activity re-runs setupList while
            // leaving visibility as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveFlag((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeData((com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ForumInfoResult.ForumBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveFlag(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> liveFlag, int fieldId) {
        // Only a whole-value change id marks the bit; returning true asks the caller for a rebind,
        // and onChangeData below follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ForumInfoResult.ForumBean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps any bit set while this pass runs for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrivel.member.chat.ui.search.SearchViewModel viewModel = this.viewModel;
        com.belrivel.member.chat.ui.search.SearchActivity activity = this.activity;

        int javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE = 0;
        int javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE8 = 0;
        com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ForumInfoResult.ForumBean> data = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelExitArmed = null;
        boolean javaLangBooleanViewModelExitArmedGetValue = false;
        java.lang.Boolean ViewModelExitArmedGetValue = null;
        java.util.List<com.belrivel.common.network.entities.ForumInfoResult.ForumBean> javaUtilListDataLiveDatavalue = null;

        // 0x1f is the union of all five bits, so this block runs on any change.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 is exitArmed, view model or invalidation; for example an exitArmed change
            // gives 0x1, which passes here but fails 0x1e, so the list is not set up again.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.exitArmed
                        ViewModelExitArmed = viewModel.exitArmed;
                    }
                    // Replaces the LiveData observed in slot 0; with a null model nothing is
                    // observed there.
                    updateLiveDataRegistration(0, ViewModelExitArmed);


                    if (ViewModelExitArmed != null) {
                        // read viewModel.exitArmed.getValue()
                        ViewModelExitArmedGetValue = ViewModelExitArmed.getValue();
                    }

                    // A null model, LiveData or value unboxes to false.
                    javaLangBooleanViewModelExitArmedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelExitArmedGetValue);
                if((dirtyFlags & 0x15L) != 0) {
                    if(javaLangBooleanViewModelExitArmedGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read javaLangBooleanViewModelExitArmedGetValue ? View.VISIBLE : View.GONE
                    javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE = ((javaLangBooleanViewModelExitArmedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read javaLangBooleanViewModelExitArmedGetValue ? View.GONE : View.VISIBLE
                    javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE8 = ((javaLangBooleanViewModelExitArmedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x1e is the item list, view model, activity or invalidation; the activity bit
            // is included because setupList receives the activity.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.data
                        data = viewModel.forumItems;
                    }
                    // Re-registering slot 1 keeps onChangeData tied to the current model's list
                    // rather than an old one.
                    updateLiveDataRegistration(1, data);


                    if ((dirtyFlags & 0x16L) != 0 && data != null) {
                        // read viewModel.data.getValue()
                        javaUtilListDataLiveDatavalue = data.getValue();
                    }
            }
        }
        // When exitArmed is true the tag layout, search icon and empty text are shown and the
        // refresh layout is hidden; when it is false or null, the refresh layout is the only one
        // of the four shown.
        if ((dirtyFlags & 0x15L) != 0) {

            this.tagLayout.setVisibility(javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE);
            this.searchIcon.setVisibility(javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE);
            this.refreshLayout.setVisibility(javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE8);
            this.emptyText.setVisibility(javaLangBooleanViewModelExitArmedGetValueViewGONEViewVISIBLE);
        }
        // The single listener is attached on full invalidation only.
        if ((dirtyFlags & 0x10L) != 0) {

            this.searchIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // setupList receives the LiveData itself rather than its current value, along with the
            // activity, the item_forum and item_forum_title layouts and the empty_search drawable.
            app.ui.adapter.RecyclerViewUtils.setupList(this.recyclerView, data, R.layout.item_forum, activity, false, "", androidx.databinding.ViewDataBinding.getDrawableFromResource(this.recyclerView, R.drawable.empty_search), R.layout.item_forum_title);
        }
    }



    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // activity
        com.belrivel.member.chat.ui.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The click position is not checked, so any click through this callback calls
        // showClearDialog; while no activity is set, the click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.showClearDialog();
        }
    }
}
