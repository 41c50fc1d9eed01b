/*
 * Binds a UserAddress to the address card. setAddress stores the object and marks it dirty, and a
 * later executeBindings copies its name, phone, display address and order logs into the views. A
 * 64-bit dirty mask, guarded by this object's lock, records what changed: bit 0x1 means a new
 * address and 0x2 means a full invalidation. An empty address hides the three text views, while
 * the step view still receives the order logs.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baoyachi.stepview.HorizontalStepView;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.common.network.entities.UserAddress;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.mall.widget.OrderActionUtils;

import java.util.List;

public class AddressBindingImpl extends AddressBinding  {

  public static final IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of views that receive no data to their slots in the bindings array: line1 at 5,
   * view_address at 6 and line2 at 7. Slots 0 to 4 hold the root and the bound views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.line1, 5);
    sViewsWithIds.put(ViewIds.view_address, 6);
    sViewsWithIds.put(ViewIds.line2, 7);
  }

  public final ConstraintLayout clRoot;

  public AddressBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Eight slots, 0 through 7, cover the highest index used in sViewsWithIds and in the casts
    // below.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }
  public AddressBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (HorizontalStepView) _bindings[1]
        , (View) _bindings[5]
        , (View) _bindings[7]
        , (TextView) _bindings[4]
        , (TextView) _bindings[2]
        , (TextView) _bindings[3]
        , (View) _bindings[6]
        );
    // Clears the tags that mapBindings used to find each view, now that the views sit in fields.
    this.stepView.setTag(null);
    this.clRoot = (ConstraintLayout) _bindings[0];
    this.clRoot.setTag(null);
    this.tvName.setTag(null);
    this.tvPhone.setTag(null);
    this.tvAddress.setTag(null);
    setRootTag(_root);
    // Replaces the all-ones initial mask with 0x2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending 0x1 bit. 0x2 alone still passes the 0x3
        // test in executeBindings, so every view is rebound.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this binding has no such variable.
    if (ViewTypes.TYPE_BANNER == variableId) {
      setAddress((UserAddress) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAddress(@Nullable UserAddress Address) {
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_BANNER);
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
      // Snapshot and clear happen in one locked step. A setAddress that arrives during the rest of
      // this method sets a fresh bit and leads to another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String addressPhoneS = null;
    java.lang.String addressName = null;
    UserAddress address = mAddress;
    java.lang.String addressShowAddress = null;
    List<OrderDetailResult.OrderLog> addressOrderLogs = null;
    boolean addressEmpty = false;
    int orderLogUserAddressNameJavaLangStringStepViewInt8StepViewInt4OrderLogShowStatusNameViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null address leaves every value at its default: null texts, null order logs and
            // addressEmpty false. The text views therefore stay VISIBLE with no text.
            if (address != null) {
                // read address.showAddress
                addressShowAddress = address.getShowAddress();
                // read address.orderLogs
                addressOrderLogs = address.orderLogs;
                // read address.empty
                addressEmpty = address.isEmpty();
                // read address.phoneS
                addressPhoneS = address.getPhoneS();
                // read address.name
                addressName = address.name;
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(addressEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read address.empty ? View.GONE : View.VISIBLE
        orderLogUserAddressNameJavaLangStringStepViewInt8StepViewInt4OrderLogShowStatusNameViewVISIBLEViewGONE = addressEmpty ? View.GONE : View.VISIBLE;
    }
    // Either bit 0x1 (setAddress) or 0x2 (invalidateAll) rebinds all five views together. For
    // example, mask 0x1 with isEmpty() true sets GONE on tvName, tvPhone and tvAddress, while
    // bindOrderSteps still gets the order logs.
    if ((dirtyFlags & 0x3L) != 0) {

      OrderActionUtils.bindOrderSteps(this.stepView, addressOrderLogs);
      this.tvName.setVisibility(orderLogUserAddressNameJavaLangStringStepViewInt8StepViewInt4OrderLogShowStatusNameViewVISIBLEViewGONE);
      // The texts follow the reads above: name into tvName, phoneS into tvPhone, showAddress into
      // tvAddress.
      TextViewBindingAdapter.setText(this.tvName, addressName);
      TextViewBindingAdapter.setText(this.tvPhone, addressPhoneS);
      this.tvPhone.setVisibility(orderLogUserAddressNameJavaLangStringStepViewInt8StepViewInt4OrderLogShowStatusNameViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.tvAddress, addressShowAddress);
      this.tvAddress.setVisibility(orderLogUserAddressNameJavaLangStringStepViewInt8StepViewInt4OrderLogShowStatusNameViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
