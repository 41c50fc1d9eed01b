/*
 * Binds one UserAddress to an address row. setAddress, or setVariable with ITEM, stores the
 * address, sets bit 0x1 and requests a rebind. executeBindings then copies the display phone, name
 * and formatted address into the text views and shows the default label only for a default
 * address. Nothing is observed, so changes made inside the same UserAddress reach the views only
 * after setAddress or invalidateAll is called again.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemAddressBinding extends AbstractItemAddressBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image at index 5 has an id but no binding. Bound views take indexes 0 to 4, which
        // gives the 6 slots that are mapped.
        sViewsWithIds.put(app.databinding3.IdResources.iv, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView addressText;
    public final android.widget.TextView defaultText;

    // State
    public long dirtyFlags = -1L;
    
    public ItemAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 0: this binding registers no observables, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultText = (android.widget.TextView) bindings[3];
        this.defaultText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Overwrites -1 with 0x2, which the 0x3 mask accepts, so the first pass fills the row even
        // before an address is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.databinding3.ViewTypes.ITEM == variableId) {
            setAddress((com.belrivel.common.network.entities.UserAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every call, even with the same instance, sets bit 0x1 and queues a rebind, which is how
     * in-place edits to the address are shown.
     */
    public void setAddress(com.belrivel.common.network.entities.UserAddress address) {
        this.address = address;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.databinding3.ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // address.phone
        java.lang.String addressPhone = null;
        // address.def
        boolean addressDef = false;
        // address
        com.belrivel.common.network.entities.UserAddress address = this.address;
        // address.name
        java.lang.String addressName = null;
        // address.showAddress
        java.lang.String addressShowAddress = null;
        int addressDefDefaultTextAndroidVisibilityVISIBLEDefaultTextAndroidVisibilityGONE = 0;

        // The 0x3 mask covers a new address (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {






                // With a null address the three texts are set to null and addressDef stays false,
                // so the default label is hidden.
                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhoneS();
                    // read address.def
                    addressDef = address.isDef();
                    // read address.name
                    addressName = address.name;
                    // read address.showAddress
                    addressShowAddress = address.getShowAddress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(addressDef) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read address.def ? View.VISIBLE : View.GONE
                addressDefDefaultTextAndroidVisibilityVISIBLEDefaultTextAndroidVisibilityGONE = ((addressDef) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an address whose isDef() is true gives View.VISIBLE for defaultText. False
        // gives View.GONE, so the label takes no space in the row.
        if ((dirtyFlags & 0x3L) != 0) {

            this.defaultText.setVisibility(addressDefDefaultTextAndroidVisibilityVISIBLEDefaultTextAndroidVisibilityGONE);
            // The address text comes from getShowAddress(), while the add-address screen uses
            // getShowAddressNoDetail().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressShowAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, addressPhone);
        }
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 instead of OR-ing, replacing any pending 0x1, which the 0x3 mask handles
            // the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
