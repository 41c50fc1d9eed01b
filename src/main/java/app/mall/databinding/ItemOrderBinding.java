/*
 * Binds one order row from OrderListResult.Data. The created date goes straight to a text view,
 * and the numeric status becomes display text through OrderStatusText.statusText. Nothing is
 * observed, so setItem (bit 0x1) or the initial pass (bit 0x2) triggers a rebind, and
 * executeBindings rewrites both text views when either bit is set. The two line views are
 * referenced but receive no values.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import mall.module.ViewIds;
import app.order.detail.OrderStatusText;

import com.belrivel.common.network.entities.OrderListResult;

public class ItemOrderBinding extends OrderItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two line views are found by id into slots 3 and 4.
        sViewsWithIds.put(ViewIds.line, 3);
        sViewsWithIds.put(ViewIds.line2, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // state field and methods
    public long dirtyFlags = -1;
    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 and 2 the date and status text views, 3 and 4 the lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root layout is kept on this class rather than passed to the base.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit, inside the 0x3 mask, so the first pass binds even
                // with no item.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is accepted under the BR.viewModel id; every other id returns false.
        if (BR.viewModel == variableId) {
            setItem((OrderListResult.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderListResult.Data Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // Status defaults to 0, so a null item still passes 0 to statusText, which decides the
        // text, and the date is cleared.
        int itemStatusIntValue = 0;
        String itemCreatedDate = null;
        String viewModelStatusText = null;
        OrderListResult.Data item = this.item;


        // statusText is called on every rebind of the row, whether or not the status changed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.status
                    itemStatusIntValue = item.status;
                    // read item.createdDate
                    itemCreatedDate = item.createdDate;
                }


                // read OrderStatusText.statusText(item.status)
                viewModelStatusText = OrderStatusText.statusText(itemStatusIntValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, itemCreatedDate);
            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
