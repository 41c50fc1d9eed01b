/*
 * Binds a shop's name and a selected flag to a three-view row. setShop and setSelected each store
 * a value and set one dirty bit. executeBindings then updates only the views tied to the bits it
 * finds: addressText gets the shop name, and the image is visible only when the row is selected.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mall.module.ViewTypes;
import com.belrivel.common.network.entities.ShopListResult;

/**
 * Binds a shop entry and its selected state. The bits are 0x01 for the shop, 0x02 for the
 * selection and 0x04 for a full rebind from invalidateAll(). The masks 0x05 and 0x06 each pair one input with
 * the full rebind.
 */
public class ShopItemBinding3 extends ShopSelectBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewIdMap;

    static {
        // There are no untagged views; all three views are found through layout tags.
        viewIdMap = null;
    }

    public ShopItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (ViewTypes.TYPE_BANNER == variableId) {
            setShop((ShopListResult.ShopBean) value);
        } else if (ViewTypes.TYPE_EMPTY == variableId) {
            setSelected(((Boolean) value).booleanValue());
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x04L;

        }
        requestRebind();
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x04.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public ShopItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observer slots, since both inputs are plain values set through setters, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShop(ShopListResult.ShopBean shop) {
        this.shop = shop;
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_EMPTY);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopListResult.ShopBean shop = this.shop;
        java.lang.String shopName = null;
        int shopSelectedViewVisibleViewGONE = 0;
        // selected is read on every pass, but it is only used when 0x02 or 0x04 is set.
        boolean shopSelected = this.selected;
        if ((dirtyFlags & 0x05L) != 0) {
            if (shop != null) {
                // read shop.name
                shopName = shop.name;
            }
        }
        // Example: selected true makes the image VISIBLE, and false gives GONE, so an unselected
        // row's image takes no space.
        if ((dirtyFlags & 0x06L) != 0) {
            if ((dirtyFlags & 0x06L) != 0) {
                if (shopSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x08L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            shopSelectedViewVisibleViewGONE = shopSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x06L) != 0) {
            this.image.setVisibility(shopSelectedViewVisibleViewGONE);
        }
        // A null shop leaves shopName null, and addressText receives that null.
        if ((dirtyFlags & 0x05L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, shopName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

}
