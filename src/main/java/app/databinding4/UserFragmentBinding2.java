/*
 * Binds a user screen's dealer name and charge phone texts to the userInfoLive LiveData of a
 * UserViewModel. setViewModel, invalidateAll and the LiveData change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock. When
 * any of 0x1, 0x4 or 0x8 is set, it rereads the LiveData and rewrites both texts.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding3.IdResources;
import app.databinding3.ViewTypes;
import app.user.fragment.DealerFragment;

import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.user.ui.userfragment.UserViewModel;

public class UserFragmentBinding2 extends UserFragmentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 of the bindings array come from these layout ids; slots 0 to 2 are the root and
     * the two bound text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.iv, 3);
        sViewsWithIds.put(IdResources.tv_title, 4);
        sViewsWithIds.put(IdResources.line, 5);
        sViewsWithIds.put(IdResources.iv_qrcode, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // state
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UserFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public UserFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is userInfoLive. Slot order matters because arguments follow
        // the base constructor: bindings[3] is the avatar image, bindings[6] the QR code image,
        // and bindings[1] and bindings[2] the dealer name and charge phone texts.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the two text views that carry expressions have their tags cleared.
        this.dealerNameText.setTag(null);
        this.chargePhoneText.setTag(null);
        setRootTag(root);
        // Starts the flags at 0x8, which falls in the 0xd mask, so the first pass fills both
        // texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ViewTypes.FOOTER routes to setCallback and ViewTypes.ITEM to setViewModel; other ids
        // return false.
        if (variableId == ViewTypes.FOOTER) {
            setCallback((DealerFragment) variable);
            return true;
        } else if (variableId == ViewTypes.ITEM) {
            setViewModel((UserViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is userInfoLive, whatever the handler name says; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDealerInfo((androidx.lifecycle.MutableLiveData<UserInfoResult.Data>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserViewModel viewModel) {
        // Sets bit 0x4. The next pass re-registers slot 0 on the new model's userInfoLive, or
        // unregisters it when the model is null.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable DealerFragment callback) {

    }

    public final boolean onChangeDealerInfo(androidx.lifecycle.MutableLiveData<UserInfoResult.Data> observable, int fieldId) {
        // Only field id ViewTypes.HEADER marks bit 0x1 and returns true; a false return leaves no
        // rebind scheduled by the base class.
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dealerInfoDealerName = null;
        java.lang.String dealerInfoChargePhone = null;
        @Nullable com.belrivel.member.user.ui.userfragment.UserViewModel viewModel = this.viewModel;
        // read viewModel.userInfoLive.getValue() != null
        boolean viewModelUserInfoLiveGetValueNotNull = false;
        // read viewModel.userInfoLive
        androidx.lifecycle.LiveData<UserInfoResult.Data> userInfoLive = null;
        // read viewModel.userInfoLive.getValue().chargePhone
        java.lang.String dealerInfoChargePhone1 = null;
        // read viewModel.userInfoLive.getValue()
        UserInfoResult.Data userInfoLiveGetValue = null;
        // read viewModel.userInfoLive.getValue().dealerName
        java.lang.String dealerInfoDealerName1 = null;

        // 0xd is 0x8 (full refresh), 0x4 (new model) and 0x1 (LiveData change). Example: the
        // LiveData emits a value with dealerName set and chargePhone null. Bit 0x1 passes the
        // mask, dealerNameText gets the name and chargePhoneText gets null.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.userInfoLive
                userInfoLive = viewModel.userInfoLive;
            }
            // read viewModel.userInfoLive.getValue()
            updateLiveDataRegistration(0, userInfoLive);


            if (userInfoLive != null) {
                // read viewModel.userInfoLive.getValue()
                userInfoLiveGetValue = userInfoLive.getValue();
            }
            // read viewModel.userInfoLive.getValue() != null
            viewModelUserInfoLiveGetValueNotNull = (userInfoLiveGetValue) != (null);
            // A null value, a missing LiveData or a null model leaves both strings null, so both
            // texts are written with null rather than kept.
            if (viewModelUserInfoLiveGetValueNotNull) {


                // read viewModel.userInfoLive.getValue().chargePhone
                dealerInfoChargePhone1 = userInfoLiveGetValue.chargePhone;
                // read viewModel.userInfoLive.getValue().dealerName
                dealerInfoDealerName1 = userInfoLiveGetValue.dealerName;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            dealerInfoDealerName = dealerInfoDealerName1;
            dealerInfoChargePhone = dealerInfoChargePhone1;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.dealerNameText, dealerInfoDealerName);
            TextViewBindingAdapter.setText(this.chargePhoneText, dealerInfoChargePhone);
        }
    }
}
