/*
 * Binds the order creation screen to an OrderViewModel and an OrderCreateActivity. The view
 * model's cart items, count text and price LiveData are observed in slots 0 to 2; their changes
 * and the two setters set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, then updates the list, the count text and the price text only for the bits
 * that are set. The submit click goes through an ItemClickListener to onItemClick, which calls the
 * activity.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecyclerViewUtils;
import app.BR;
import app.modules.member.mall.R;
import mall.listener.ItemClickListener;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.ordercreate.OrderCreateActivity;
import com.belrivel.member.mall.ui.ordercreate.OrderViewModel;

import java.util.List;

public class OrderCreateBinding extends OrderCreateBaseBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The title and the bottom bar carry no binding expressions and are placed by id at
        // indices 5 and 6 of the seven-slot bindings array.
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.ll_bottom_action, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView totalView;
    @Nullable
    public final View.OnClickListener clickListener;

    // dirty bits: 0x1 items, 0x2 total, 0x4 totalPrice, 0x8 orderActivity, 0x10 orderViewModel, 0x20 initial bind
    public long mDirtyFlags = -1L;
    public OrderCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public OrderCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: the items, the count text and the price.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[1]
            , (CustomTitle) bindings[5]
            , (TextView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalView = (TextView) bindings[2];
        this.totalView.setTag(null);
        this.orderList.setTag(null);
        this.totalPriceView.setTag(null);
        setRootTag(root);
        // A single listener with id 1 is created here; the button receives it on the first pass.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask tested in executeBindings (0x39, 0x3f, 0x32, 0x34, 0x20),
            // so that bit alone forces a full refresh.
            mDirtyFlags = 32L;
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
        // The activity variable maps to orderActivity and data maps to orderViewModel; any other
        // id returns false.
        if (BR.activity == variableId) {
            setOrderActivity((OrderCreateActivity) variable);
        }
        else if (BR.data == variableId) {
            setOrderViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 is cartItems, 1 is
        // totalCountText and 2 is price.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderViewModelItems((ListLiveData<CartListResult.CartItem>) object, fieldId);
            case 1 :
                return onChangeOrderViewModelTotal((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeOrderViewModelTotalPrice((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOrderViewModelItems(ListLiveData<CartListResult.CartItem> OrderViewModelItems, int fieldId) {
        // Only BR._all notifications mark a bit; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderViewModelTotal(LiveData<String> OrderViewModelTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderViewModelTotalPrice(MutableLiveData<String> OrderViewModelTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderActivity(@Nullable OrderCreateActivity OrderActivity) {
        // Bit 0x8 is in the list mask 0x39, so a new activity causes the list to be set up again
        // with it.
        this.orderActivity = OrderActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setOrderViewModel(@Nullable OrderViewModel OrderViewModel) {
        // Bit 0x10 is in every value mask, so a new view model re-registers and re-reads all three
        // LiveData fields.
        this.orderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The snapshot and reset happen under the lock, so bits set during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderCreateActivity orderActivity = this.orderActivity;
        OrderViewModel orderViewModel = this.orderViewModel;
        // 0x39 covers the initial, view model, activity and items bits, because the list depends
        // on both the items LiveData and the activity.
        long listDirtyFlags = dirtyFlags & 0x39L;
        ListLiveData<CartListResult.CartItem> orderViewModelItems = null;
        String orderViewModelTotalGetValue = null;
        String orderViewModelTotalPriceGetValue = null;

        // For example, a price change sets 0x4: 0x4 & 0x34 is non-zero while 0x4 & 0x39 and 0x4 &
        // 0x32 are zero, so only the price text is re-read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (listDirtyFlags != 0) {
                        if (orderViewModel != null) {
                            orderViewModelItems = orderViewModel.cartItems;
                        }
                        // Re-points observer slot 0 at the current cartItems, or clears it when
                        // the view model is null.
                        updateLiveDataRegistration(0, orderViewModelItems);
                        if ((dirtyFlags & 0x31L) != 0 && orderViewModelItems != null) {
                            // read orderViewModel.cartItems.getValue()
                            List orderViewModelItemsGetValue = (List) orderViewModelItems.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        LiveData<String> orderViewModelTotal = null;
                        if (orderViewModel != null) {
                            orderViewModelTotal = orderViewModel.totalCountText;
                        }
                        updateLiveDataRegistration(1, orderViewModelTotal);
                        // A null view model or LiveData yields null text.
                        orderViewModelTotalGetValue = orderViewModelTotal != null ? orderViewModelTotal.getValue() : null;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        MutableLiveData<String> orderViewModelTotalPrice = null;
                        if (orderViewModel != null) {
                            orderViewModelTotalPrice = orderViewModel.price;
                        }
                        updateLiveDataRegistration(2, orderViewModelTotalPrice);
                        orderViewModelTotalPriceGetValue = orderViewModelTotalPrice != null ? orderViewModelTotalPrice.getValue() : null;
                }
        }
        // The click listener is attached only on full-invalidation passes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.totalView, orderViewModelTotalGetValue);
        }
        if (listDirtyFlags != 0) {
            // setupList receives the ListLiveData itself, not its current value, together with the
            // item_order_create layout and the activity; both may be null.
            RecyclerViewUtils.setupList(this.orderList, orderViewModelItems, R.layout.item_order_create, orderActivity, true, null, null, 0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.totalPriceView, orderViewModelTotalPriceGetValue);
        }
    }

    @Override
    public final void onItemClick(int id, @Nullable View view) {
        // The click id is not checked because id 1 is the only listener; with no activity, the
        // click does nothing.
        OrderCreateActivity orderActivity = this.orderActivity;
        if (orderActivity != null) {
            orderActivity.submitOrder();
        }
    }
}
