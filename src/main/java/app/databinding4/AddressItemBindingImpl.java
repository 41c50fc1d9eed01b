/*
 * Binds a UserAddress to one address row. setAddress stores the address, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then reads the default flag, display address, phone and name
 * and writes them to the row's views. Setters and the binding pass share the dirty flags and
 * change them only inside synchronized blocks. A null address leaves every text null and hides the
 * default label.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding3.IdResources;
import app.databinding3.ViewTypes;

public class AddressItemBindingImpl extends AddressItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is looked up by id. The constructor reads slots 0 to 4 as the root and the
        // four bound text views.
        sViewsWithIds.put(IdResources.iv, 5);
    }

    public final ConstraintLayout rootLayout;
    public final TextView tvAddressDetail;
    public final TextView tvDefault;
    public long mDirtyFlags = -1L;

    public AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: index 5 for the icon plus 0 to 4 for the root and the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so only setAddress triggers updates and onFieldChange()
        // always returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]
        );
        // Each bound view's tag is cleared, and then setRootTag tags the root with this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDefault = (TextView) bindings[3];
        this.tvDefault.setTag(null);
        this.tvAddressDetail = (TextView) bindings[4];
        this.tvAddressDetail.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything and setAddress uses 0x1. executeBindings() rebinds on either bit, using mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means setAddress or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ITEM is the only handled id. A non-null value that is not a UserAddress throws
        // ClassCastException at the cast, while null passes through and clears the row.
        if (ViewTypes.ITEM == variableId) {
            setAddress((com.belrivel.common.network.entities.UserAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The address is stored before the bit is set, so the pass that the bit triggers sees the new
     * value. The lock keeps the OR from interleaving with the flag swap in executeBindings.
     */
    public void setAddress(com.belrivel.common.network.entities.UserAddress Address) {
        this.address = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about ITEM, and then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // If setAddress runs after this swap, it sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean addressIsDef = false;
        java.lang.String addressGetShowAddress = null;
        int tvDefaultAndroidViewViewGONETvDefaultAndroidViewViewVISIBLE = 0;
        java.lang.String addressGetPhoneS = null;
        java.lang.String addressName = null;
        // The field is read once, so the whole pass uses one address even if setAddress runs
        // meanwhile.
        com.belrivel.common.network.entities.UserAddress address = this.address;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so values are
        // read. After setAddress, 0x1 & 0x3 also passes; with flags 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null address, each value keeps its default: the texts stay null and
            // addressIsDef stays false.
            if (address != null) {
                // read address.isDef()
                addressIsDef = address.isDef();
                // read address.getShowAddress()
                addressGetShowAddress = address.getShowAddress();
                // read address.getPhoneS()
                addressGetPhoneS = address.getPhoneS();
                // read address.name
                addressName = address.name;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (addressIsDef) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read address.isDef() ? View.VISIBLE : View.GONE
            tvDefaultAndroidViewViewGONETvDefaultAndroidViewViewVISIBLE = addressIsDef ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A default address gives visibility 0 (View.VISIBLE) and any other gives 8
            // (View.GONE). The views are written only when bit 0x1 or 0x2 was set.
            this.tvDefault.setVisibility(tvDefaultAndroidViewViewGONETvDefaultAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDetail, addressGetShowAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, addressGetPhoneS);
        }
    }
}
