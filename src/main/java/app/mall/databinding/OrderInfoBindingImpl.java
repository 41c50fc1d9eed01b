/*
 * Binds one OrderItemData to an order summary layout, sending the order number, product name, shop
 * name, status and amount into five views. setItem stores the item in orderInfo, marks bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the bits under the object lock and, when either is set, pushes all five values at once. The
 * layout has no observable fields, so onFieldChange always returns false.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.order.data.OrderItemData;
import app.mall.widget.OrderActionUtils;

public class OrderInfoBindingImpl extends OrderPayBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen id-only views fill slots 6 to 18. Slots 0 to 5 hold the root and the five bound
     * views, 19 slots in all as passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.line1, 6);
        sViewsWithIds.put(ViewIds.view_price, 7);
        sViewsWithIds.put(ViewIds.tv_total, 8);
        sViewsWithIds.put(ViewIds.tv_price_unit, 9);
        sViewsWithIds.put(ViewIds.line4, 10);
        sViewsWithIds.put(ViewIds.tv_real_total, 11);
        sViewsWithIds.put(ViewIds.tv_real_total_unit, 12);
        sViewsWithIds.put(ViewIds.line2, 13);
        sViewsWithIds.put(ViewIds.view_address, 14);
        sViewsWithIds.put(ViewIds.tv_address, 15);
        sViewsWithIds.put(ViewIds.btn_kf, 16);
        sViewsWithIds.put(ViewIds.guide_end, 17);
        sViewsWithIds.put(ViewIds.guide_begin, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view class the base constructor expects; if the view in a slot is of
     * another class, construction fails here with ClassCastException.
     */
    public OrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            );
        // The root ConstraintLayout is kept in its own field because the base constructor takes no
        // parameter for slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        this.totalText.setTag(null);
        this.payText.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings pass writes every view even though
        // setItem has not yet been called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x2, which the 0x3 test
                // already covers.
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
        // Any id other than TYPE_BANNER is rejected with false; otherwise setItem receives the
        // value cast to OrderItemData.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setItem((OrderItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OrderItemData Item) {
        this.orderInfo = Item;
        synchronized(this) {
            // Bit 0x1 is enough, because the 0x3 test in executeBindings treats a new item the
            // same as a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent setItem set a new bit that
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNoItemOrderNo = null;
        java.lang.String itemProductName = null;
        // this.orderInfo is read once so all five values come from the same object even if setItem runs
        // meanwhile.
        OrderItemData item = this.orderInfo;
        java.lang.String itemShopName = null;
        java.lang.String itemStatus = null;
        java.lang.String itemAmount = null;

        // Example: after setItem(null) the flags are 0x1, the mask passes, and all five locals
        // stay null, so every view receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.orderNo
                    orderNoItemOrderNo = item.orderNo;
                    // read item.productName
                    itemProductName = item.productName;
                    // read item.shopName
                    itemShopName = item.shopName;
                    // read item.status
                    itemStatus = item.status;
                    // read item.amount
                    itemAmount = item.amount;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, orderNoItemOrderNo);
            // productName and shopName go through OrderActionUtils.setTextValue, while the other
            // three values use the standard TextView adapter.
            OrderActionUtils.setTextValue(this.priceView, itemProductName);
            OrderActionUtils.setTextValue(this.discountView, itemShopName);
            TextViewBindingAdapter.setText(this.totalText, itemStatus);
            TextViewBindingAdapter.setText(this.payText, itemAmount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
