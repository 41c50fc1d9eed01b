/*
 * Implements the add-address screen binding on top of AddAddressActivityBinding. The framework
 * delivers variables through setVariable, and each setter marks a dirty bit and requests a rebind.
 * executeBindings later takes the accumulated bits under the object's lock, reads the current
 * UserAddress once and pushes its fields into the switch and text views. Edits travel the other
 * way through the five inverse listeners, which write straight into that same UserAddress object.
 * Clicks go through two PositionClickListener instances, and onItemClick dispatches on their
 * positions 1 and 2.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.click.PositionClickListener;

/**
 * Binding for the add-address screen. It two-way binds the fields of the UserAddress held in
 * viewModel.addressLiveData and sends clicks on the area text and the save button to the activity through
 * onItemClick. Bits of dirtyFlags: 0x1 means the address LiveData notified a change, 0x2 a new
 * view model was set, 0x4 a new activity was set, and 0x8 a full invalidation, which also attaches
 * the listeners.
 */
public class AddAddressBinding extends AddAddressActivityBinding implements PositionClickListener.ItemClickCallback {
    
    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their index in the bindings array.
     * Indexes 9 to 12 follow the bound views 0 to 8, which gives the 13 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.databinding3.IdResources.title, 9);
        sViewsWithIds.put(app.databinding3.IdResources.et_name2, 10);
        sViewsWithIds.put(app.databinding3.IdResources.guideline_begin, 11);
        sViewsWithIds.put(app.databinding3.IdResources.guideline_end, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Index 8 in the bindings array; its clicks go through secondClickListener.
     */
    public final com.allen.library.SuperButton saveButton;

    // listeners
    public final android.view.View.OnClickListener firstClickListener;
    /**
     * Position 2 leads onItemClick to activity.submit(), while firstClickListener, at position 1,
     * leads to showAreaPicker().
     */
    public final android.view.View.OnClickListener secondClickListener;
    // Inverse Binding Event Handlers

    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the two-way binding on switchDefault: it copies the checked state into
        // viewModel.addressLiveData.getValue(). If the view model, its address LiveData or the current
        // value is null, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLiveData.def
            //         is viewModel.addressLiveData.setDef((boolean) callbackArg_0)
            boolean callbackArg_0 = switchDefault.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLiveData != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.addressLiveData
            androidx.lifecycle.LiveData<com.belrivel.common.network.entities.UserAddress> viewModelAddress = null;
            // viewModel
            com.belrivel.member.user.ui.address.AddAddressViewModel viewModel = AddAddressBinding.this.viewModel;
            // viewModel.addressLiveData.getValue()
            com.belrivel.common.network.entities.UserAddress viewModelAddressGetValue = null;
            // viewModel.addressLiveData.getValue() != null
            boolean addressJavaLangObjectNull = false;



            // Each level is checked before the next is read, so an edit made before the view
            // model, its LiveData or the address exists is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.addressLiveData;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {



                    // The edit is applied to the object the LiveData currently holds, so later
                    // reads of getValue() see it.
                    viewModelAddressGetValue = viewModelAddress.getValue();

                    addressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                    if (addressJavaLangObjectNull) {


                        // The boolean goes through setDef, whereas the text listeners assign
                        // public fields directly. No setValue is called, so LiveData observers are
                        // not notified of the edit.
                        viewModelAddressGetValue.setDef(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Registered on etPostalCode through setTextWatcher in the 0x8 block of executeBindings.
     */
    public androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern as checkedListener, for the text of etPostalCode, read as a String by
        // getTextString.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLiveData.code
            //         is viewModel.addressLiveData.code = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPostalCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLiveData != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.addressLiveData
            androidx.lifecycle.LiveData<com.belrivel.common.network.entities.UserAddress> viewModelAddress = null;
            // viewModel
            com.belrivel.member.user.ui.address.AddAddressViewModel viewModel = AddAddressBinding.this.viewModel;
            // viewModel.addressLiveData.getValue()
            com.belrivel.common.network.entities.UserAddress viewModelAddressGetValue = null;
            // viewModel.addressLiveData.getValue() != null
            boolean addressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.addressLiveData;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {



                    viewModelAddressGetValue = viewModelAddress.getValue();

                    addressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                    if (addressJavaLangObjectNull) {


                        // A plain field assignment without setValue. The LiveData does not report
                        // a change, so this edit does not trigger a rebind through
                        // onChangeViewModelAddress.
                        viewModelAddressGetValue.code = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Registered on etDetail in the 0x8 block of executeBindings.
     */
    public androidx.databinding.InverseBindingListener detailsListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern as checkedListener, for the text of etDetail.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLiveData.details
            //         is viewModel.addressLiveData.details = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDetail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLiveData != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.addressLiveData
            androidx.lifecycle.LiveData<com.belrivel.common.network.entities.UserAddress> viewModelAddress = null;
            // viewModel
            com.belrivel.member.user.ui.address.AddAddressViewModel viewModel = AddAddressBinding.this.viewModel;
            // viewModel.addressLiveData.getValue()
            com.belrivel.common.network.entities.UserAddress viewModelAddressGetValue = null;
            // viewModel.addressLiveData.getValue() != null
            boolean addressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.addressLiveData;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {



                    viewModelAddressGetValue = viewModelAddress.getValue();

                    addressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                    if (addressJavaLangObjectNull) {


                        // The details field written here is also what executeBindings reads back
                        // into etDetail on the next pass.
                        viewModelAddressGetValue.details = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Registered on etName in the 0x8 block of executeBindings.
     */
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern as checkedListener, for the text of etName.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLiveData.name
            //         is viewModel.addressLiveData.name = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLiveData != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.addressLiveData
            androidx.lifecycle.LiveData<com.belrivel.common.network.entities.UserAddress> viewModelAddress = null;
            // viewModel
            com.belrivel.member.user.ui.address.AddAddressViewModel viewModel = AddAddressBinding.this.viewModel;
            // viewModel.addressLiveData.getValue()
            com.belrivel.common.network.entities.UserAddress viewModelAddressGetValue = null;
            // viewModel.addressLiveData.getValue() != null
            boolean addressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.addressLiveData;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {



                    viewModelAddressGetValue = viewModelAddress.getValue();

                    addressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                    if (addressJavaLangObjectNull) {


                        // Assigned directly on the address object, like the code and details
                        // fields.
                        viewModelAddressGetValue.name = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Registered on etPhone in the 0x8 block of executeBindings.
     */
    public androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern as checkedListener, for the text of etPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLiveData.phone
            //         is viewModel.addressLiveData.phone = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLiveData != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.addressLiveData
            androidx.lifecycle.LiveData<com.belrivel.common.network.entities.UserAddress> viewModelAddress = null;
            // viewModel
            com.belrivel.member.user.ui.address.AddAddressViewModel viewModel = AddAddressBinding.this.viewModel;
            // viewModel.addressLiveData.getValue()
            com.belrivel.common.network.entities.UserAddress viewModelAddressGetValue = null;
            // viewModel.addressLiveData.getValue() != null
            boolean addressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.addressLiveData;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {



                    viewModelAddressGetValue = viewModelAddress.getValue();

                    addressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                    if (addressJavaLangObjectNull) {


                        // The raw phone field receives the typed text as is.
                        viewModelAddressGetValue.phone = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    // State
    public long dirtyFlags = -1L;
    /**
     * mapBindings collects the views under root into a 13-element array, indexed as the second
     * constructor expects. The ids in sViewsWithIds supply indexes 9 to 12.
     */
    public AddAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AddAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, id 0, which executeBindings uses for
        // viewModel.addressLiveData. Each index cast here must match the view at that slot in the layout,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.belrivel.common.view.CustomTitle) bindings[9]
            );
        // Resets the tag of each bound view to null once it has been mapped. rootLayout and
        // saveButton, which this class holds itself, get the same treatment below.
        this.switchDefault.setTag(null);
        this.tvArea.setTag(null);
        this.etPostalCode.setTag(null);
        this.etDetail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etAddress.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton = (com.allen.library.SuperButton) bindings[8];
        this.saveButton.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        firstClickListener = new app.common.click.PositionClickListener(this, 1);
        secondClickListener = new app.common.click.PositionClickListener(this, 2);
        // Overwrites the initial -1 with 0x8. Because the 0xb mask includes 0x8, this single bit
        // makes the first executeBindings push the values and also attach every listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // ITEM is the variable id used for the view model and FOOTER the one used for the
        // activity. Any other id returns false, and nothing is stored.
        if (app.databinding3.ViewTypes.ITEM == variableId) {
            setViewModel((com.belrivel.member.user.ui.address.AddAddressViewModel) variable);
        }
        else if (app.databinding3.ViewTypes.FOOTER == variableId) {
            setActivity((com.belrivel.member.user.ui.address.AddAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.belrivel.member.user.ui.address.AddAddressViewModel viewModel) {
        // Only the bit update is synchronized; it uses the same lock under which executeBindings
        // reads and clears the bits.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners on this binding, then requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(app.databinding3.ViewTypes.ITEM);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.belrivel.member.user.ui.address.AddAddressActivity activity) {
        // Only bit 0x4 is set, and no mask tested in executeBindings contains it. A new activity
        // therefore changes no views; onItemClick reads activity at click time.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.databinding3.ViewTypes.FOOTER);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, registered for viewModel.addressLiveData by
        // updateLiveDataRegistration. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<com.belrivel.common.network.entities.UserAddress>) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the observed LiveData reports a change. Only fieldId HEADER sets bit 0x1 and
     * returns true, and a true return makes the framework schedule a rebind.
     */
    public final boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<com.belrivel.common.network.entities.UserAddress> ViewModelAddress, int fieldId) {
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
        // Copies and then clears the bits under the lock. A setter that runs during this pass sets
        // bits for the next pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.belrivel.member.user.ui.address.AddAddressViewModel viewModel = AddAddressBinding.this.viewModel;
        // viewModel.addressLiveData.details
        java.lang.String viewModelAddressDetails = null;
        // viewModel.addressLiveData
        androidx.lifecycle.LiveData<com.belrivel.common.network.entities.UserAddress> viewModelAddress = null;
        // viewModel.addressLiveData.def
        boolean viewModelAddressDef1 = false;
        // viewModel.addressLiveData.showAddressNoDetail
        java.lang.String viewModelAddressShowAddressNoDetail = null;
        // viewModel.addressLiveData.name
        java.lang.String viewModelAddressName = null;
        // viewModel.addressLiveData.area
        java.lang.String viewModelAddressArea = null;
        // viewModel.addressLiveData.phone
        java.lang.String viewModelAddressPhone = null;
        // viewModel.addressLiveData.getValue() != null
        boolean viewModelAddressJavaLangObjectNull = false;
        // viewModel.addressLiveData.getValue()
        com.belrivel.common.network.entities.UserAddress viewModelAddressGetValue = null;
        // viewModel.addressLiveData.code
        java.lang.String viewModelAddressCode = null;

        // The 0xb mask covers the LiveData bit 0x1, the view-model bit 0x2 and the invalidation
        // bit 0x8, but not the activity bit 0x4. Example: setViewModel alone leaves 0x2, and 0x2 &
        // 0xb is 0x2, so the values are reread.
        if ((dirtyFlags & 0xbL) != 0) {





                if (viewModel != null) {
                    // read viewModel.addressLiveData
                    viewModelAddress = viewModel.addressLiveData;
                }
            // Re-registers slot 0 on every such pass, even with null. A replaced or cleared
            // addressLiveData is therefore no longer observed, and a new one is observed from now
            // on.
            updateLiveDataRegistration(0, viewModelAddress);


            if (viewModelAddress != null) {
                // read viewModel.addressLiveData.getValue()
                viewModelAddressGetValue = viewModelAddress.getValue();
            }

                // With no view model, no LiveData or no value, every local keeps its default of
                // null or false. The views are then cleared, not left showing old data.
                viewModelAddressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    // read viewModel.addressLiveData.details
                    viewModelAddressDetails = viewModelAddressGetValue.details;
                    // read viewModel.addressLiveData.showAddressNoDetail
                    viewModelAddressShowAddressNoDetail = viewModelAddressGetValue.getShowAddressNoDetail();
                    // read viewModel.addressLiveData.name
                    viewModelAddressName = viewModelAddressGetValue.name;
                    // read viewModel.addressLiveData.def
                    viewModelAddressDef1 = viewModelAddressGetValue.isDef();
                    // read viewModel.addressLiveData.area
                    viewModelAddressArea = viewModelAddressGetValue.area;
                    // read viewModel.addressLiveData.phone
                    viewModelAddressPhone = viewModelAddressGetValue.phone;
                    // read viewModel.addressLiveData.code
                    viewModelAddressCode = viewModelAddressGetValue.code;
                }





        }

        // Writes use the same mask as the reads. TextViewBindingAdapter.setText skips text equal
        // to the current text, which avoids resetting the cursor and stops the inverse listeners
        // from feeding back into themselves.
        if ((dirtyFlags & 0xbL) != 0) {

            // setChecked only changes the switch when the value differs, so redrawing a value the
            // user just toggled does not fire checkedListener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDefault, viewModelAddressDef1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelAddressArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostalCode, viewModelAddressCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDetail, viewModelAddressDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelAddressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelAddressPhone);
            // etAddress is filled one way only and has no inverse listener, so edits made in it do
            // not reach the address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, viewModelAddressShowAddressNoDetail);
        }
        // Listeners are attached only on a full invalidation, that is after construction or
        // invalidateAll, and not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The plain change listener is passed as null, so toggling the switch only runs
            // checkedListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchDefault
                    , (android.widget.CompoundButton.OnCheckedChangeListener)null
                    , (androidx.databinding.InverseBindingListener)checkedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostalCode
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener)codeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDetail
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener)detailsListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener)nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener)phoneListener);
            // tvArea is written only from area. Its clicks go to position 1, where the activity
            // shows the area picker.
            this.tvArea.setOnClickListener(firstClickListener);
            this.saveButton.setOnClickListener(secondClickListener);
        }
    }



    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x4 from setActivity, even though that bit alone updates
        // no view.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of OR-ing, which replaces any pending bits with 0x8. Because 0xb contains
     * 0x8, all values are still redone.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {

        // The cases match the positions given to the two PositionClickListener instances in the
        // constructor. An unknown position does nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.belrivel.member.user.ui.address.AddAddressActivity activity = AddAddressBinding.this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // With no activity set, the click is dropped without error.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.showAreaPicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.belrivel.member.user.ui.address.AddAddressActivity activity = AddAddressBinding.this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Same null check as case 1, so pressing save before setActivity does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.submit();
                }
                break;
            }
        }
    }
}
