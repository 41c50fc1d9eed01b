/*
 * Fills one cart row from a CartListResult.CartItem. The item's status sets the check box, its
 * type shows or hides the special tag, and its name, spec, count, prices and image go to their
 * views. No LiveData is observed (zero local fields), so the row rebinds only after setItem or on
 * the initial pass, both covered by the 0x3 mask. The market price's strike-through is applied on
 * the initial pass alone.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import mall.module.ViewIds;
import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;

import com.belrivel.common.network.entities.CartListResult;

public class ItemCartBinding extends CartItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views are found by id into slots 9–13, and the constructor hands them to the base
        // class.
        sViewsWithIds.put(ViewIds.tv_occupiedInventory, 9);
        sViewsWithIds.put(ViewIds.tv_price_unit, 10);
        sViewsWithIds.put(ViewIds.iv_minus, 11);
        sViewsWithIds.put(ViewIds.iv_add, 12);
        sViewsWithIds.put(ViewIds.line, 13);
    }

    // state field and methods
    public long dirtyFlags = -1;
    public ItemCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 is the root ConstraintLayout and 1–13 are the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside a CartItem is observed. A changed item shows only
        // after setItem is called again.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.checkBox.setTag(null);
        this.mainImage.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        this.tvRealPrice.setTag(null);
        this.tvMarketPrice.setTag(null);
        this.tvSpecialTag.setTag(null);
        this.tvSpecName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit. Because 0x3 includes it, the first pass binds the
                // item fields (defaults if item is null) and also sets the strike-through.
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
        // The item is accepted under the BR.viewModel id. Every other id returns false.
        if (BR.viewModel == variableId) {
            setItem((CartListResult.CartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CartListResult.CartItem Item) {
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
        double itemRealPrice = 0d;
        CartListResult.CartItem item = this.item;
        String itemName = null;
        String itemMarketPrice;
        String itemSpecName;
        String itemMainImage;
        String itemRealPriceToString;
        String itemCountToString;
        boolean itemStatusIntValue1;
        int itemTypeIntValueViewVISIBLEViewGONE;


        if ((dirtyFlags & 0x3L) != 0) {
                int itemStatus;
                int itemCount;
                int itemType;
                // With a null item the fields fall back to null strings and zero numbers, so the
                // row shows no name, count "0", price "0.0", an unchecked box and a hidden tag.
                if (item != null) {
                    // read item.marketPrice
                    itemMarketPrice = item.marketPrice;
                    // read item.realPrice
                    itemRealPrice = item.realPrice;
                    // read item.status
                    itemStatus = item.status;
                    // read item.count
                    itemCount = item.count;
                    // read item.specName
                    itemSpecName = item.specName;
                    // read item.mainImage
                    itemMainImage = item.mainImage;
                    // read item.type
                    itemType = item.type;
                    // read item.name
                    itemName = item.name;
                } else {
                    itemMarketPrice = null;
                    itemSpecName = null;
                    itemMainImage = null;
                    itemType = 0;
                    itemCount = 0;
                    itemStatus = 0;
                }
        // String.valueOf on a double always adds a decimal part, so 12 becomes "12.0" before
        // PriceUtils.setNumberText gets it.
        itemRealPriceToString = String.valueOf(itemRealPrice);

                // read item.status == 1
                itemStatusIntValue1 = (itemStatus) == (1);
        itemCountToString = String.valueOf(itemCount);

                // read item.type == 1
                boolean itemTypeIntValue = (itemType) == (1);
            // Only type 1 shows the special tag; type 0 or 2, for example, gives View.GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeIntValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.type == 1 ? View.VISIBLE : View.GONE
                itemTypeIntValueViewVISIBLEViewGONE = ((itemTypeIntValue) ? (View.VISIBLE) : (View.GONE));
        } else {
            // These defaults are never applied, because the view block checks the same 0x3 mask.
            itemMarketPrice = null;
            itemRealPriceToString = null;
            itemCountToString = null;
            itemSpecName = null;
            itemMainImage = null;
            itemStatusIntValue1 = false;
            itemTypeIntValueViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only status 1 checks the box. Any other value, including 0 for a null item, leaves
            // it unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemStatusIntValue1);
            // Only the image string varies. The other loader arguments are fixed at null, false
            // and 0.
            ImageLoaderUtils.loadRoundedImage(this.mainImage, itemMainImage, null, null, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvCount, itemCountToString);
            TextViewBindingAdapter.setText(this.tvName, itemName);
            PriceUtils.setNumberText(this.tvRealPrice, itemRealPriceToString);
            PriceUtils.setPriceText(this.tvMarketPrice, itemMarketPrice);
            this.tvSpecialTag.setVisibility(itemTypeIntValueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSpecName, itemSpecName);
        }
        // Runs only on the initial pass. setItem alone (0x1) skips it, so the strike-through is
        // set once per binding, not once per item.
        if ((dirtyFlags & 0x2L) != 0) {
            PriceUtils.setStrikeThrough(this.tvMarketPrice, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.type == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.type == 1 ? View.VISIBLE : View.GONE
      flag mapping end*/
}
