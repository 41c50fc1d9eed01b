/*
 * Binds the cart screen to a CartViewModel and a CartActivity. Four LiveData fields of the model
 * (canSettle, totalPrice, settleText, editMode) drive the select-all check box, the total text,
 * the edit button's label and which bottom controls are visible. Each LiveData is observed in its
 * own local slot (0–3). Each slot, the two variables and the initial pass own one bit of
 * dirtyFlags, and executeBindings recomputes only the groups whose bits are set. Clicks go through
 * ItemClickListener instances that call onItemClick with a fixed source id, and the check box also
 * writes its state back to canSettle, making that one value two-way.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import mall.module.ViewIds;
import mall.listener.ItemClickListener;
import app.ui.adapter.PriceUtils;
import app.ui.adapter.RecyclerViewUtils;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.cart.CartActivity;
import com.belrivel.member.mall.ui.cart.CartViewModel;
import com.belrivel.member.mall.view.LikeRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartActivityBinding extends CartViewBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title, refresh layout and bottom action bar go by id into slots 10–12. They get
        // references only, no bound values.
        sViewsWithIds.put(ViewIds.title, 10);
        sViewsWithIds.put(ViewIds.refreshLayout, 11);
        sViewsWithIds.put(ViewIds.ll_cart_bottom_action, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvEmptyHint;
    @NonNull
    public final TextView tvCheckout;
    @NonNull
    public final View divider;
    // listeners
    public final View.OnClickListener onClickPay;
    /**
     * Each listener carries a source id (pay 3, select-all 1, clear-all 4, favorite 2), and
     * onItemClick decides the action from that id alone.
     */
    public final View.OnClickListener onClickSelectAll;
    public final View.OnClickListener onClickClearAll;
    public final View.OnClickListener onClickFavorite;
    // writes the check box state back to viewModel.canSettle
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current state. The write is skipped without error when there is no
            // model or canSettle is null.
            boolean checkedValue = CartActivityBinding.this.selectAllBox.isChecked();
            CartViewModel viewModelChecked = CartActivityBinding.this.viewModel;
            boolean viewModelCheckedNotNull = (viewModelChecked != null) ? true : false;
            boolean checkedLiveDataNotNull = false;
            MutableLiveData<Boolean> checkedLiveData = null;
            if ((viewModelCheckedNotNull)) {
                // read viewModel.canSettle
                checkedLiveData = viewModelChecked.canSettle;
                // read viewModel.canSettle != null
                checkedLiveDataNotNull = (checkedLiveData) != (null);
            }


            if ((viewModelCheckedNotNull)) {
                if ((checkedLiveDataNotNull)) {
                    // LiveData.setValue requires the main thread, which holds here because this
                    // runs from the check box's change callback. The write marks flag 0x1, so the
                    // box is rebound to the same value.
                    checkedLiveData.setValue(checkedValue);
                }
            }
        }
    };
    // state field and methods
    public long dirtyFlags = -1;
    public CartActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 root ConstraintLayout, 1 like list, 2 check box, 3–5 text views, 6 divider,
        // 7–9 buttons, 10–12 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CartActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData slot handled in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (CheckBox) bindings[2]
            , (LinearLayout) bindings[12]
            , (LikeRecycleView) bindings[1]
            , (SmartRefreshLayout) bindings[11]
            , (CustomTitle) bindings[10]
            , (TextView) bindings[5]
            );
        this.deleteButton.setTag(null);
        this.settleButton.setTag(null);
        this.editButton.setTag(null);
        this.selectAllBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmptyHint = (TextView) bindings[3];
        this.tvEmptyHint.setTag(null);
        this.tvCheckout = (TextView) bindings[4];
        this.tvCheckout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.likeList.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        onClickPay = new ItemClickListener(this, 3);
        // Listeners are built before invalidateAll so that the initial pass (flag 0x40) can attach
        // them.
        onClickSelectAll = new ItemClickListener(this, 1);
        onClickClearAll = new ItemClickListener(this, 4);
        onClickFavorite = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial-pass bit. The outer mask 0x5f and every group mask (0x51,
                // 0x52, 0x54, 0x58) include it, so the first pass computes every value.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR.title id selects the activity; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CartViewModel) variable);
        }
        else if (BR.title == variableId) {
            setActivity((CartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so a new model re-reads and re-registers all four
            // LiveData fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable CartActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x20 lies outside every mask in executeBindings, so no view changes. onItemClick
            // reads this.activity at click time instead.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration order in executeBindings: 0 canSettle, 1 totalPrice,
        // 2 settleText, 3 editMode.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPrice((MutableLiveData<Double>) object, fieldId);
            case 2 :
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelChecked(MutableLiveData<Boolean> ModelChecked, int fieldId) {
        // All four handlers follow the same rule: BR._all sets that slot's own bit (0x1, 0x2, 0x4
        // or 0x8) and returns true, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPrice(MutableLiveData<Double> ModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(MutableLiveData<String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEmpty(MutableLiveData<Boolean> ModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartViewModel viewModel = this.viewModel;
        boolean modelCheckedGetValue;
        String totalPriceText;
        String settleText;
        int viewModelEmptyViewGONEViewVISIBLE;
        int viewModelEmptyViewVISIBLEViewGONE;

        // 0x5f covers the four LiveData bits, the model bit and the initial bit. When only the
        // activity bit is set, every value keeps its default and no view is touched.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Each group mask is its LiveData bit plus 0x10 and 0x40. For example, 0x52 = 0x40 |
            // 0x10 | 0x2 for totalPrice.
            if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel.canSettle
                LiveData<Boolean> modelChecked = null;
                if (viewModel != null) {
                    modelChecked = viewModel.canSettle;
                }
                // Registering before reading keeps the observer on the current canSettle.
                // safeUnbox then turns a null Boolean (no model, no LiveData or no value yet) into
                // false.
                updateLiveDataRegistration(0, modelChecked);
                // read viewModel.canSettle.getValue()
                modelCheckedGetValue = safeUnbox((modelChecked != null) ? modelChecked.getValue() : null);
            } else {
                modelCheckedGetValue = false;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                // read viewModel.totalPrice
                LiveData<Double> modelPrice = null;
                if (viewModel != null) {
                    modelPrice = viewModel.totalPrice;
                }
                // A missing price unboxes to 0.0, so formatPrice receives "0.0"; a price of 25
                // likewise arrives as "25.0".
                updateLiveDataRegistration(1, modelPrice);
                // read PriceUtils.formatPrice(String.valueOf(viewModel.totalPrice.getValue()))
                totalPriceText = PriceUtils.formatPrice(String.valueOf(safeUnbox((modelPrice != null) ? modelPrice.getValue() : null)));
            } else {
                totalPriceText = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read viewModel.settleText
                LiveData<String> modelTitle = null;
                if (viewModel != null) {
                    modelTitle = viewModel.settleText;
                }
                updateLiveDataRegistration(2, modelTitle);
                settleText = (modelTitle != null) ? modelTitle.getValue() : null;
            } else {
                settleText = null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                // read viewModel.editMode
                LiveData<Boolean> modelEmpty = null;
                if (viewModel != null) {
                    modelEmpty = viewModel.editMode;
                }
                updateLiveDataRegistration(3, modelEmpty);
                boolean modelEmptyValue = safeUnbox((modelEmpty != null) ? modelEmpty.getValue() : null);
                if((dirtyFlags & 0x58L) != 0) {
                    if(modelEmptyValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A true editMode gives VISIBLE to the first group and GONE to the second. A null
                // model reads as false, so the first group is GONE and the second VISIBLE.
                boolean modelNotEmpty = !modelEmptyValue;
                // read empty ? View.VISIBLE : View.GONE
                viewModelEmptyViewVISIBLEViewGONE = ((modelEmptyValue) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x58L) != 0) {
                    if(modelNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read empty ? View.GONE : View.VISIBLE
                viewModelEmptyViewGONEViewVISIBLE = ((modelNotEmpty) ? (View.VISIBLE) : (View.GONE));
            } else {
                // These zeros are never applied, because the visibility block runs only under
                // 0x58, the same mask that picks the other branch.
                viewModelEmptyViewVISIBLEViewGONE = 0;
                viewModelEmptyViewGONEViewVISIBLE = 0;
            }
        } else {
            totalPriceText = null;
            settleText = null;
            viewModelEmptyViewVISIBLEViewGONE = 0;
            modelCheckedGetValue = false;
            viewModelEmptyViewGONEViewVISIBLE = 0;
        }

        // Runs only on the initial pass, since the listeners and the like-list setup do not change
        // afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            // Traced through onItemClick: deleteButton → id 3 → deleteSelected, settleButton → id
            // 2 → favoriteSelected, editButton → id 4 → placeOrder, selectAllBox → id 1 →
            // selectAll.
            this.deleteButton.setOnClickListener(onClickPay);
            this.settleButton.setOnClickListener(onClickFavorite);
            this.editButton.setOnClickListener(onClickClearAll);
            this.selectAllBox.setOnClickListener(onClickSelectAll);
            // Check changes on the box run checkedListener, which writes back to
            // viewModel.canSettle.
            CompoundButtonBindingAdapter.setListeners(this.selectAllBox, (null), (checkedListener));
            // The like list gets no data source (null) and item layout 0. The true flag is the
            // only non-default option passed.
            RecyclerViewUtils.setupList(this.likeList, null, 0, null, true, null, null, 0);
        }
        // In edit mode, deleteButton, settleButton and divider show. Otherwise editButton,
        // tvEmptyHint, tvCheckout and totalText show instead. A null model counts as not editing.
        if ((dirtyFlags & 0x58L) != 0) {
            this.deleteButton.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.settleButton.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.editButton.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
            this.tvEmptyHint.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
            this.tvCheckout.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.totalText.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // With no model, settleText is null and the button's text is cleared.
            TextViewBindingAdapter.setText(this.editButton, settleText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the box only when the value differs,
            // which stops the write-back through checkedListener from looping.
            CompoundButtonBindingAdapter.setChecked(this.selectAllBox, modelCheckedGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalPriceText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean activityNotNull = false;
        CartActivity activity = this.activity;

        // The activity is read once into a local before the null check. When no activity is set, a
        // click does nothing.
        switch(sourceId) {
            case 3: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {




                    activity.deleteSelected();
                }
                break;
            }
            case 1: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {




                    activity.selectAll();
                }
                break;
            }
            case 4: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {




                    activity.placeOrder();
                }
                break;
            }
            case 2: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {




                    activity.favoriteSelected();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.canSettle
        flag 1 (0x2L): viewModel.totalPrice
        flag 2 (0x4L): viewModel.settleText
        flag 3 (0x8L): viewModel.empty
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): title
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.empty.getValue() is false
        flag 8 (0x100L): !viewModel.empty.getValue() is true
        flag 9 (0x200L): viewModel.empty.getValue() is false
        flag 10 (0x400L): viewModel.empty.getValue() is true
      flag mapping end*/
}
