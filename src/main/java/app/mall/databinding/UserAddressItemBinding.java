/*
 * Binds one saved address to a list row and switches the row between two states: an empty address
 * shows only the button, a filled one hides the button and shows the icon and three text views.
 * setAddress (or setVariable) stores the address and sets dirty bit 0x1, invalidateAll sets 0x2,
 * and executeBindings applies the values whenever either bit is in its snapshot. No observable
 * fields are tracked, so edits inside the same address object only appear after setAddress or
 * invalidateAll.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.UserAddress;

import app.BR;
import mall.module.ViewIds;

public class UserAddressItemBinding extends AddressItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The separator line is reached by id at array index 6, which the constructor passes to
        // the parent as its third view.
        sViewsWithIds.put(ViewIds.line, 6);
    }
    public final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;
    public UserAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the view array mapBindings fills, covering indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setAddress((UserAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setAddress during this pass triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAddress address = this.mAddress;
        java.lang.String phoneSGet = null;
        java.lang.String addressShowAddress = null;
        boolean addressIsEmpty = false;
        int addressIsEmptyViewInvisibleViewVisible = 0;
        int addressIsEmptyViewVisibleViewInvisible = 0;
        java.lang.String addressName = null;

        // A null address leaves addressIsEmpty false, so the row shows its filled state with null
        // texts and the button hidden.
        if ((dirtyFlags & 0x3L) != 0) {


                if (address != null) {
                    // read address.getShowAddress()
                    addressShowAddress = address.getShowAddress();
                    // read address.isEmpty()
                    addressIsEmpty = address.isEmpty();
                    // read address.getPhoneS()
                    phoneSGet = address.getPhoneS();
                    // read address.name
                    addressName = address.name;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(addressIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read address.isEmpty() ? View.VISIBLE : View.GONE
                addressIsEmptyViewInvisibleViewVisible = ((addressIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read address.isEmpty() ? View.GONE : View.VISIBLE
                addressIsEmptyViewVisibleViewInvisible = ((addressIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are set in the same pass as visibility, so hidden views still receive their
            // values.
            this.button.setVisibility(addressIsEmptyViewInvisibleViewVisible);
            this.ivIcon.setVisibility(addressIsEmptyViewVisibleViewInvisible);
            this.nameView.setVisibility(addressIsEmptyViewVisibleViewInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addressShowAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, addressName);
            this.phoneView.setVisibility(addressIsEmptyViewVisibleViewInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, phoneSGet);
            this.addressView.setVisibility(addressIsEmptyViewVisibleViewInvisible);
        }
    }
    // setters

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone satisfies the 0x3 mask, so the next pass
                // refreshes the whole row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAddress(UserAddress address) {
        this.mAddress = address;
        synchronized(this) {
            // The bit is set after the field is stored, so the pass reading mAddress sees the new
            // address.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public UserAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, consistent with onFieldChange returning false; indexes 1 to 5 hold
        // the bound views, 0 the root and 6 the line.
        super(bindingComponent, root, 0
            , (SuperButton) bindings[5]
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.ivIcon.setTag(null);
        // The root comes from index 0 and is kept in this class's own field.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills the row.
        invalidateAll();
    }

}
