/*
 * Binds the footer of an order card from an OrderListResult.ItemEnd. OrderStatusText maps the
 * status to the two button texts and the count to the summary text, realTotalAmount becomes the
 * amount text, and OrderActionUtils.bindOrderButton gives both buttons the order id. A logistics
 * status hides the second button and the divider. setItemEnd stores the item, sets bit 0x1 and
 * requests a rebind; executeBindings copies and clears the flags under the lock and recomputes
 * everything when 0x1 or 0x2 is set.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.OrderListResult;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.order.detail.OrderStatusText;
import app.mall.widget.OrderActionUtils;

public class OrderEndViewBinding extends OrderEndItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the price unit text is found by id, into slot 6; slots 0 to 5 are filled by
        // mapBindings without this table.
        sViewsWithIds.put(ViewIds.tv_price_unit, 6);
    }
    
    // views
    
    public final ConstraintLayout constraintLayout;
    
    // 0x1: itemEnd changed, 0x2: rebind everything, 0x4/0x8: logistics status false/true
    public long mDirtyFlags = -1L;
    
    public OrderEndViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OrderEndViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots here do not follow field order: slot 3 is firstButton, 5 secondButton, 1 and 2 the
        // count and amount texts, 4 the divider, 6 the price unit text.
        super(bindingComponent, root, 0
            , (SuperButton) bindings[3]
            , (SuperButton) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[4]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.countText.setTag(null);
        this.amountText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run even while itemEnd is still null.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (ViewTypes.TYPE_BANNER == variableId) {
            setItemEnd((OrderListResult.ItemEnd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEnd(OrderListResult.ItemEnd ItemEnd) {
        this.itemEnd = ItemEnd;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListResult.ItemEnd itemEnd = this.itemEnd;
        int itemEndStatus = 0;
        java.lang.String summaryText = null;
        java.lang.String itemEndId = null;
        int itemEndStatusViewGONEViewVISIBLE = 0;
        java.lang.String String = null;
        double itemEndRealTotalAmount = 0;
        java.lang.String RightButtonText = null;
        java.lang.String LeftButtonText = null;
        int itemEndCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null itemEnd the defaults stay: status 0, count 0, id null and amount
                // 0.0. The OrderStatusText calls below still run with these values.
                if (itemEnd != null) {
                    // read itemEnd.status
                    itemEndStatus = itemEnd.status;
                    // read itemEnd.count
                    itemEndCount = itemEnd.count;
                    // read itemEnd.id
                    itemEndId = itemEnd.id;
                    // read itemEnd.realTotalAmount
                    itemEndRealTotalAmount = itemEnd.realTotalAmount;
                }


                // read OrderStatusText.summaryText(itemEnd.count)
                summaryText = OrderStatusText.summaryText(itemEndCount);
                // read ("") + (itemEndRealTotalAmount)
                String = ("") + (itemEndRealTotalAmount);
                // read OrderStatusText.rightButtonText(itemEnd.status)
                RightButtonText = OrderStatusText.rightButtonText(itemEndStatus);
                // read OrderStatusText.leftButtonText(itemEnd.status)
                LeftButtonText = OrderStatusText.leftButtonText(itemEndStatus);



                // read OrderStatusText.isLogistics(itemEnd.status)
                boolean OrderStatusTextIsLogisticsItemEndStatus = OrderStatusText.isLogistics(itemEndStatus);
            if((dirtyFlags & 0x3L) != 0) {
                // isLogistics is computed once and drives both visibility values below.
                if(OrderStatusTextIsLogisticsItemEndStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read OrderStatusText.isLogistics(itemEnd.status) ? View.GONE : View.VISIBLE
                itemEndStatusViewGONEViewVISIBLE = ((OrderStatusTextIsLogisticsItemEndStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, LeftButtonText);
            // Both buttons receive the same order id; only the text set just before each call
            // tells them apart.
            OrderActionUtils.bindOrderButton(this.firstButton, itemEndId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, RightButtonText);
            OrderActionUtils.bindOrderButton(this.secondButton, itemEndId);
            // GONE for a logistics status, so the button takes no space; VISIBLE otherwise.
            this.secondButton.setVisibility(itemEndStatusViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, summaryText);
            // The amount is a double joined to an empty string, so Java's default formatting
            // applies: 25.5 shows as "25.5", 25 as "25.0", and a null item as "0.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, String);
            // Follows the second button, so the divider is never shown without it.
            this.divider.setVisibility(itemEndStatusViewGONEViewVISIBLE);
        }
    }
}
