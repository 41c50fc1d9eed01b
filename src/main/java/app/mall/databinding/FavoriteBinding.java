/*
 * Binds the favorites screen to a FavoriteViewModel and a FavoriteActivity. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits under the object's lock and refreshes only the views whose bits are set. The
 * select-all checkbox is two-way: allChecked drives its checked state, and checkedListener writes
 * user changes back. Button clicks go through ItemClickListener instances to onItemClick, which
 * forwards them to the activity.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.TitleBarUtils;
import app.BR;
import app.modules.member.mall.R;
import mall.listener.ItemClickListener;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.favorite.FavoriteActivity;
import com.belrivel.member.mall.ui.favorite.FavoriteViewModel;
import com.belrivel.member.mall.view.LikeRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Acts as the ItemClickCallback for its own three click listeners, so each click arrives at
 * onItemClick with the id its listener was created with.
 */
public class FavoriteBinding extends FavoriteBaseBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Views that carry no binding expressions are placed by id into the bindings array: the
        // refresh layout at index 6 and the bottom action bar at index 7.
        viewIdMap.put(R.id.refreshLayout, 6);
        viewIdMap.put(R.id.ll_cart_bottom_action, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    // Writes the checkbox state back into viewModel.allChecked
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox after the user toggles it; if the view model or its allChecked
            // LiveData is null, the new state is dropped.
            boolean checkedListenerProcessedValue = selectAllCheck.isChecked();
            FavoriteViewModel viewModel = FavoriteBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelAllChecked = viewModel.allChecked;
                if (viewModelAllChecked != null) {
                    viewModelAllChecked.setValue(checkedListenerProcessedValue);
                }
            }
        }
    };

    // dirty bits: 0x1 allChecked, 0x2 selectedCount, 0x4 viewModel, 0x8 activity, 0x10 initial bind
    public long mDirtyFlags = -1L;
    public FavoriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views, indices 0 to 7, from the tagged views in the layout
        // and from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public FavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 observes allChecked and slot 1 observes
        // selectedCount.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (CheckBox) bindings[3]
            , (LinearLayout) bindings[7]
            , (LikeRecycleView) bindings[2]
            , (SmartRefreshLayout) bindings[6]
            , (CustomTitle) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.deleteButton.setTag(null);
        this.settleButton.setTag(null);
        this.selectAllCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Each listener is created once here and attached to its view on the first executeBindings
        // pass, so every click reaches onItemClick with a fixed id.
        clickListener = new ItemClickListener(this, 3);
        clickListener2 = new ItemClickListener(this, 1);
        clickListener3 = new ItemClickListener(this, 2);
        // Sets the initial-bind bit so the first pass attaches the listeners and reads both
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting just 0x10 is enough for a full refresh because every mask tested in
            // executeBindings (0x17, 0x15, 0x16, 0x10) includes that bit.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including one set after the last executeBindings snapshot, means
            // a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's data variable is the view model; an id this layout does not declare changes
        // nothing and returns false.
        if (BR.data == variableId) {
            setViewModel((FavoriteViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((FavoriteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is allChecked and 1
        // is selectedCount; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(MutableLiveData<Boolean> ViewModelChecked, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks the allChecked bit; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FavoriteViewModel ViewModel) {
        // Replacing the view model sets bit 0x4, which both the 0x15 and 0x16 masks include, so
        // the next pass re-registers and re-reads both LiveData fields of the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable FavoriteActivity Activity) {
        // Bit 0x8 is set, but no mask in executeBindings includes it, so changing the activity
        // triggers no view update; onItemClick reads the field when a click happens.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteViewModel viewModel = this.viewModel;
        // safeUnbox(viewModel.allChecked.getValue())
        boolean viewModelAllCheckedGetValue = false;
        // safeUnbox(viewModel.selectedCount.getValue())
        int viewModelSelectedCountGetValue = 0;

        // 0x17 combines the allChecked, selectedCount, viewModel and initial-bind bits. For
        // example, if only allChecked changed (0x1), 0x1 & 0x15 is non-zero and 0x1 & 0x16 is
        // zero, so only the checkbox state is re-read and re-applied.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        MutableLiveData<Boolean> viewModelAllChecked = null;
                        if (viewModel != null) {
                            viewModelAllChecked = viewModel.allChecked;
                        }
                        // Moves the slot-0 observer to the current allChecked LiveData, or clears
                        // it when the view model or the field is null, so later changes come back
                        // through onFieldChange.
                        updateLiveDataRegistration(0, viewModelAllChecked);
                        // A null LiveData or a null value unboxes to false, which leaves the
                        // checkbox unchecked.
                        viewModelAllCheckedGetValue = ViewDataBinding.safeUnbox(viewModelAllChecked != null ? viewModelAllChecked.getValue() : null);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        MutableLiveData<Integer> viewModelSelectedCount = null;
                        if (viewModel != null) {
                            viewModelSelectedCount = viewModel.selectedCount;
                        }
                        updateLiveDataRegistration(1, viewModelSelectedCount);
                        // A missing count unboxes to 0 before it is shown in the title bar.
                        viewModelSelectedCountGetValue = ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null);
                }
        }
        // Listeners are attached only on passes that carry the initial-bind bit, which the
        // constructor's invalidateAll and any later invalidateAll call set.
        if ((dirtyFlags & 0x10L) != 0) {
            this.deleteButton.setOnClickListener(clickListener);
            this.settleButton.setOnClickListener(clickListener3);
            this.selectAllCheck.setOnClickListener(clickListener2);
            // Registers checkedListener as the inverse listener with no plain change listener,
            // which completes the two-way binding of allChecked.
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheck, null, checkedListener);
            RecyclerViewUtils.setupList(this.likeList, null, 0, null, true, null, null, 0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // setChecked leaves the view alone when it already has the requested state, so the
            // value that checkedListener writes back does not start a loop.
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheck, viewModelAllCheckedGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Passes the selected count, 0 when unknown, to the title bar helper.
            TitleBarUtils.setTitleNum(this.titleBar, viewModelSelectedCountGetValue);
        }
    }

    // id 1: select-all checkbox, 2: settle button, 3: delete button
    @Override
    public final void onItemClick(int id, @Nullable View view) {
        // A null activity turns every click into a no-op, and ids other than 1 to 3 are ignored.
        if (id == 1) {
            FavoriteActivity activity = this.activity;
            if (activity != null) {
                activity.onCheckAllChanged();
            }
        } else if (id == 2) {
            FavoriteActivity activity = this.activity;
            if (activity != null) {
                activity.addSelectedToCart();
            }
        } else if (id == 3) {
            FavoriteActivity activity = this.activity;
            if (activity != null) {
                activity.deleteSelected();
            }
        }
    }

}
