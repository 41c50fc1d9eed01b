/*
 * Binds the order detail view model to the order screen's buttons, recommendation list and title
 * bar. Two LiveData fields of the model are observed, in slot 0 (detail) and slot 1 (cart count).
 * Their changes arrive in onFieldChange() as bits 0x1 and 0x2, setViewModel() adds 0x4 and
 * invalidateAll() sets 0x10. executeBindings() groups the work by mask: 0x15 refreshes the button
 * texts, ids and secondary visibility from the detail, 0x16 refreshes the title count, and 0x10
 * alone sets up the list. Registrations are refreshed inside those blocks, so a new view model
 * re-points both observers.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.BR;
import mall.module.ViewIds;
import app.order.detail.OrderStatusText;
import app.mall.widget.OrderActionUtils;
import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.TitleBarUtils;

public class OrderDetailActivityBinding extends AbstractOrderDetailActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The bottom action bar has an id but no binding expression, so mapBindings places it in
        // slot 5 for the superclass constructor.
        viewsWithIds.put(ViewIds.ll_cart_bottom_action, 5);
    }
    // views
    public final LinearLayout rootLayout;

    public OrderDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, title bar 1, list 2, primary button 3, secondary button 4, bottom bar
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public OrderDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed LiveData slots: 0 for detail and 1 for
        // count, as used in onFieldChange() and executeBindings().
        super(bindingComponent, root, 2
            , (com.allen.library.SuperButton) bindings[3]
            , (com.allen.library.SuperButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (com.belrivel.member.mall.view.LikeRecycleView) bindings[2]
            , (com.belrivel.common.view.CustomTitle) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeRecycleView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings(), so the next pass refreshes
                // the buttons, the count and the list setup.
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
        // BR.model delivers the view model and BR.activity the activity; any other id returns
        // false.
        if (BR.model == variableId) {
            setViewModel((com.belrivel.member.mall.ui.orderDetail.OrderDetailViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.belrivel.member.mall.ui.orderDetail.OrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.belrivel.member.mall.ui.orderDetail.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x4 & 0x15 = 4 and 0x4 & 0x16 = 4, but 0x4 & 0x10 = 0. A new view model
            // therefore refreshes the buttons and the count and re-registers both LiveData fields,
            // without setting up the list again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.belrivel.member.mall.ui.orderDetail.OrderDetailActivity Activity) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot ids passed to updateLiveDataRegistration(); any other slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.belrivel.common.network.entities.OrderDetailResult.Data>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.belrivel.common.network.entities.OrderDetailResult.Data> ViewModelDetail, int fieldId) {
        // Only a whole-object change (BR._all) marks the detail dirty and returns true, which asks
        // for a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Example: a new cart count sets 0x2, and 0x2 & 0x15 = 0 while 0x2 & 0x16 = 2, so only the
        // title count is refreshed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrivel.member.mall.ui.orderDetail.OrderDetailViewModel viewModel = mViewModel;
        LiveData viewModelDetail = null;
        java.lang.String dRightButton_Default = null;
        int secondaryButtonVisibility = 0;
        java.lang.String dId = null;
        LiveData viewModelCount = null;
        com.belrivel.common.network.entities.OrderDetailResult.Data d = null;
        int count = 0;
        java.lang.String dLeftButton_Default = null;
        int dStatus = 0;

        // 0x17 is the union of the detail mask 0x15 and the count mask 0x16, so this block reads
        // the model whenever either group is dirty.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.detail
                        viewModelDetail = viewModel.detail;
                    }
                    // Slot 0 must match case 0 in onFieldChange(). This call is made even when viewModelDetail
                    // is null.
                    updateLiveDataRegistration(0, viewModelDetail);

                if (viewModelDetail != null) {
                    // read ViewModel.detail value
                    d = (com.belrivel.common.network.entities.OrderDetailResult.Data) viewModelDetail.getValue();
                }


                // With no model or no detail value yet, id stays null and status stays 0, so the
                // button texts come from status 0.
                if (d != null) {
                    // read d.id
                    dId = d.id;
                    // read d.status
                    dStatus = d.status;
                }
                dRightButton_Default = OrderStatusText.rightButtonText(dStatus);
                dLeftButton_Default = OrderStatusText.leftButtonText(dStatus);

                    // For a status that isLogistics() accepts the secondary button is GONE;
                    // otherwise it is VISIBLE.
                    boolean secondaryButtonHidden = OrderStatusText.isLogistics(dStatus);
                if((dirtyFlags & 0x15L) != 0) {
                    if(secondaryButtonHidden) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    secondaryButtonVisibility = secondaryButtonHidden ? View.GONE : View.VISIBLE;

            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.count
                        viewModelCount = viewModel.cartCount;
                    }
                    // Slot 1 must match case 1 in onFieldChange().
                    updateLiveDataRegistration(1, viewModelCount);

                    // safeUnbox turns a missing LiveData or a null value into 0, so the title
                    // shows a count of 0 instead of throwing.
                    count = ViewDataBinding.safeUnbox(viewModelCount != null ? (java.lang.Integer) viewModelCount.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both buttons receive the same order id; only their texts differ, by status.
            OrderActionUtils.bindOrderButton(this.primaryButton, dId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, dLeftButton_Default);
            OrderActionUtils.bindOrderButton(this.secondaryButton, dId);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, dRightButton_Default);
        }
        // Only invalidateAll() sets 0x10, so this list setup runs on the constructor pass and
        // after any later invalidateAll(), never on model or LiveData changes.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerViewUtils.setupList(this.likeRecycleView, null, 0, null, true, null, null, 0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TitleBarUtils.setTitleNum(this.titleBar, count);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
