/*
 * Fills an order line from an OrderListResult.Item whenever setItem sets dirty bit 0x1 or
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock, then reads
 * the item's fields, falling back to defaults for a null item. From them it derives the price and
 * quantity texts and the tag visibility, then writes every view in one block. Nothing is observed,
 * so changes to fields of the same item object appear only after setItem or invalidateAll runs
 * again.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderListResult;

import app.ui.adapter.ImageLoaderUtils;
import mall.module.ViewIds;
import mall.module.ViewTypes;

/**
 * Binds one order line: goods image, name, spec, price, quantity text and whether tvTag is
 * shown.
 */
public class OrderItemViewBinding extends OrderListItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The price unit text is found by id into slot 7; executeBindings never writes to it.
        sViewsWithIds.put(ViewIds.tv_price_unit, 7);
    }
    
    // 0x1: item changed, 0x2: rebind everything, 0x4/0x8: item.type == 1 false/true
    public long mDirtyFlags = -1L;
    
    public OrderItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OrderItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.ivImage.setTag(null);
        this.clRoot.setTag(null);
        this.tvNumber.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTag.setTag(null);
        this.tvSpec.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run with a null item, so every view starts from the
        // null-item defaults.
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
            setItem((OrderListResult.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(OrderListResult.Item Item) {
        // Only the reference is stored; the fields are read later, in executeBindings.
        this.mItem = Item;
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
        java.lang.String itemRealPrice = null;
        int itemNumber = 0;
        java.lang.String js = null;
        java.lang.String number = null;
        java.lang.String itemSpecName = null;
        java.lang.String itemMainImage = null;
        int itemType = 0;
        int ViewGONEIsType0 = 0;
        java.lang.String itemName = null;
        OrderListResult.Item item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps realPrice, specName, mainImage and name null and number and
                // type 0.
                if (item != null) {
                    // read item.realPrice
                    itemRealPrice = item.realPrice;
                    // read item.number
                    itemNumber = item.number;
                    // read item.specName
                    itemSpecName = item.specName;
                    // read item.mainImage
                    itemMainImage = item.mainImage;
                    // read item.type
                    itemType = item.type;
                    // read item.name
                    itemName = item.name;
                }


                // read String.valueOf(item.realPrice)
                js = String.valueOf(itemRealPrice);
                // read "x" + item.number
                number = ("x") + (itemNumber);



                // read item.type == 1
                boolean itemTypeIs1 = (itemType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // The 0x4/0x8 bits are set only in the local copy, after the shared flags were
                // already cleared.
                if(itemTypeIs1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.type == 1 ? View.VISIBLE : View.GONE
                ViewGONEIsType0 = ((itemTypeIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x3 covers a new item (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes 0 where the shop logo binding passes 5 in the same argument position.
            ImageLoaderUtils.loadRoundedImage(this.ivImage, itemMainImage
                , null, null, false, 0, 0, 0);
            // The quantity is "x" joined to the number: 3 gives "x3", and a null item gives "x0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            // String.valueOf passes a price such as "59.00" through unchanged, but a null
            // realPrice or null item shows the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, js);
            // tvTag is VISIBLE only for type 1; any other type, including 0 from a null item,
            // hides it with GONE so it takes no space.
            this.tvTag.setVisibility(ViewGONEIsType0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, itemSpecName);
        }
    }
}
