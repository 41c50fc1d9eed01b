/*
 * Copies four string fields of an OrderItemData into the confirmation screen's text views.
 * setOrderInfo stores the object and sets dirty bit 0x1, and invalidateAll sets 0x2. When either
 * bit is set, executeBindings clears the flags under the lock and writes shopName, status, amount
 * and statusText into the views. Nothing inside the object is observed, so later changes to the
 * same OrderItemData appear only after setOrderInfo or invalidateAll runs again.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.order.data.OrderItemData;

public class OrderConfirmBindingImpl extends OrderConfirmBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids get slots 5 to 18 of the bindings array; slots 1 to 4 hold the four bound text
     * views and slot 0 the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_address, 5);
        sViewsWithIds.put(ViewIds.line1, 6);
        sViewsWithIds.put(ViewIds.tv_yf, 7);
        sViewsWithIds.put(ViewIds.line2, 8);
        sViewsWithIds.put(ViewIds.tv_total, 9);
        sViewsWithIds.put(ViewIds.tv_price_unit, 10);
        sViewsWithIds.put(ViewIds.line3, 11);
        sViewsWithIds.put(ViewIds.tv_yh, 12);
        sViewsWithIds.put(ViewIds.tv_yh_min, 13);
        sViewsWithIds.put(ViewIds.tv_yh_unit, 14);
        sViewsWithIds.put(ViewIds.line4, 15);
        sViewsWithIds.put(ViewIds.tv_real_total, 16);
        sViewsWithIds.put(ViewIds.tv_real_total_unit, 17);
        sViewsWithIds.put(ViewIds.line5, 18);
    }

    /**
     * Starts with every bit set so a bind is pending from construction; 0x1 means orderInfo was
     * replaced and 0x2 means a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public OrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 19 covers slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the TYPE_BANNER id is accepted; other ids return false.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setOrderInfo((OrderItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full rebind reapplies all four texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

    public OrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base parameters by position: slot 1 becomes addressText, 4 totalText, 2
        // discountText and 3 realTotalText, while slot 5 (tv_address) is passed as unit1.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (View) bindings[8]
                , (View) bindings[11]
                , (View) bindings[15]
                , (View) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
        );
        // The root layout is kept here because the base class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.totalText.setTag(null);
        this.discountText.setTag(null);
        this.realTotalText.setTag(null);
        setRootTag(root);

        invalidateAll();


    }


    @Override
    public void setOrderInfo(OrderItemData orderInfo) {
        // Null is allowed; the next pass then sets all four texts to null, which empties them.
        this.orderInfo = orderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setOrderInfo made during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String orderInfoStatusText = null;
        String orderInfoShopName = null;
        String orderInfoAmount = null;
        String orderInfoStatus = null;
        OrderItemData orderInfo = this.orderInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            if (orderInfo != null) {
                // read orderInfo.statusText
                orderInfoStatusText = orderInfo.statusText;
                // read orderInfo.shopName
                orderInfoShopName = orderInfo.shopName;
                // read orderInfo.amount
                orderInfoAmount = orderInfo.amount;
                // read orderInfo.status
                orderInfoStatus = orderInfo.status;
            }
        }
        // The pairing is shopName to addressText, status to totalText, amount to discountText and
        // statusText to realTotalText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, orderInfoShopName);
            TextViewBindingAdapter.setText(this.totalText, orderInfoStatus);
            TextViewBindingAdapter.setText(this.discountText, orderInfoAmount);
            TextViewBindingAdapter.setText(this.realTotalText, orderInfoStatusText);
        }
    }
}
