/*
 * Implements the address list screen binding over AbstractAddressListBinding. The setters and the
 * LiveData callback record dirty bits and request a rebind. executeBindings reads
 * activity.isSelect to pick the row layout, observes viewModel.addresses through slot 0, and hands
 * the LiveData, the layout id and the activity to RecyclerViewUtils.setupList. The add button is
 * wired once to a PositionClickListener whose callback, onItemClick, opens the add screen on the
 * current activity.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.common.click.PositionClickListener;

/**
 * Binding for the address list screen. It feeds viewModel.addresses into the RecyclerView, with a row
 * layout chosen by activity.isSelect, and sends add-button clicks to the activity. Bits: 0x1 means
 * the data LiveData notified, 0x2 a new activity, 0x4 a new view model, and 0x8 a full
 * invalidation, which also attaches the click listener.
 */
public class AddressListBinding extends AbstractAddressListBinding implements PositionClickListener.ItemClickCallback {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 3 and 4 for the title and refresh layout follow the bound views 0 to 2, which gives
     * the 5 slots mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.databinding3.IdResources.title, 3);
        sViewsWithIds.put(app.databinding3.IdResources.refreshLayout, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener addClickListener;

    // State
    public long dirtyFlags = -1L;
    
    public AddressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, for viewModel.addresses. refreshLayout and titleBar
        // come from indexes 4 and 3, supplied by sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.allen.library.SuperButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.belrivel.common.view.CustomTitle) bindings[3]
            );
        this.addButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        addClickListener = new app.common.click.PositionClickListener(this, 1);
        // Overwrites the initial -1 with 0x8, which falls inside the 0xf mask, so the first pass
        // both sets up the list and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // FOOTER is the activity's variable id and ITEM the view model's. Other ids return false.
        if (app.databinding3.ViewTypes.FOOTER == variableId) {
            setActivity((com.belrivel.member.user.ui.address.AddressListActivity) variable);
        }
        else if (app.databinding3.ViewTypes.ITEM == variableId) {
            setViewModel((com.belrivel.member.user.ui.address.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.belrivel.member.user.ui.address.AddressListActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // The activity bit 0x2 falls inside the 0xf mask, because both the row layout and the
            // setupList call depend on the activity.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.databinding3.ViewTypes.FOOTER);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.belrivel.member.user.ui.address.AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.databinding3.ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot registered for viewModel.addresses in executeBindings.
                return onChangeViewModelData((com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.UserAddress>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.UserAddress> ViewModelData, int fieldId) {
        // Only HEADER sets bit 0x1; the true return makes the framework schedule a rebind.
        if (fieldId == app.databinding3.ViewTypes.HEADER) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
        // localize variables for thread safety
        // viewModel.addresses
        com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.UserAddress> viewModelData = null;
        // activity
        com.belrivel.member.user.ui.address.AddressListActivity activity = this.activity;
        // activity.isSelect
        boolean activityIsSelect = false;
        int activityIsSelectItemAddressListSelectItemAddressList = 0;
        // viewModel
        com.belrivel.member.user.ui.address.AddressViewModel viewModel = this.viewModel;
        // viewModel.addresses.getValue()
        List viewModelDataGetValue = null;

        // With the 0xf mask, any of the data, activity, view-model or invalidation bits redoes the
        // whole list setup.
        if ((dirtyFlags & 0xfL) != 0) {





                // A null activity leaves isSelect false, so the layout falls back to
                // item_address_list. An activity with isSelect true selects
                // item_address_list_select.
                if (activity != null) {
                    // read activity.isSelect
                    activityIsSelect = activity.isSelect;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(activityIsSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read activity.isSelect ? LayoutIds.item_address_list_select : LayoutIds.item_address_list
                activityIsSelectItemAddressListSelectItemAddressList = ((activityIsSelect) ? (app.databinding3.LayoutIds.item_address_list_select) : (app.databinding3.LayoutIds.item_address_list));

                if (viewModel != null) {
                    // read viewModel.addresses
                    viewModelData = viewModel.addresses;
                }
            // Registers slot 0 on each pass, even with null, so a new or cleared addresses
            // LiveData replaces the old observation.
            updateLiveDataRegistration(0, viewModelData);
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModelData != null) {
                        // read viewModel.addresses.getValue()
                        viewModelDataGetValue = (List) viewModelData.getValue();
                    }


            }
        }

        // The click listener is attached only on full invalidation, so a new activity needs no
        // rewiring; onItemClick reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addButton.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the LiveData itself, not its current list, together with the layout id and
            // the activity. The remaining arguments are false, null, null and 0.
            app.ui.adapter.RecyclerViewUtils.setupList(this.recyclerView
                , viewModelData
                , activityIsSelectItemAddressListSelectItemAddressList
                , activity
                , false, null
                , null, 0
                );
        }
    }



    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x8, which still passes the 0xf and 0x8 tests.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Every click routed here opens the add-address screen whatever its position. With no activity
     * set, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {

                // localize variables for thread safety
                // activity
                com.belrivel.member.user.ui.address.AddressListActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.openAddAddress();
                }
    }
}
