/*
 * Binds one cart entry to a row view. setItem (or setVariable) stores the entry, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then snapshots and clears the dirty bits under the
 * lock, and when bit 0x1 or 0x2 is set it copies the entry's fields into the image and text views.
 * invalidateAll, called from the constructor, sets bit 0x2 so the first pass always fills the row.
 * No observable fields are tracked, so changes inside the same entry only show after setItem or
 * invalidateAll is called again.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.CartListResult;

import app.ui.adapter.ImageLoaderUtils;
import app.BR;
import mall.module.ViewIds;

public class CartItemBinding2 extends CartItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers tv_price_unit at index 7 of the array mapBindings fills, so that view is found
        // by id; the three-argument constructor hands index 7 to the parent as its sixth view.
        sViewsWithIds.put(ViewIds.tv_price_unit, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public CartItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the view array mapBindings fills, matching the indexes 0 to 7 read in
        // the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and leaves the stored
        // entry unchanged.
        if (BR.model == variableId) {
            setItem((CartListResult.CartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartListResult.CartItem item = this.mItem;
        int itemCount = 0;
        java.lang.String javaLangStringFormatX20ItemCount = null;
        double itemRealPrice = 0;
        java.lang.String itemName = null;
        java.lang.String stringFormatD = null;
        java.lang.String itemMainImage = null;
        int itemType1ViewVisibleViewGone = 0;
        java.lang.String itemSpecName = null;
        int itemType = 0;
        boolean itemType1 = false;

        // Mask 0x3 covers setItem (0x1) and invalidateAll (0x2). With a null entry the defaults
        // stay: the price text becomes "0.0", the count text "x0", and type 0 hides specView.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.realPrice
                    itemRealPrice = item.realPrice;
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
                }


                // read String.valueOf(item.realPrice)
                stringFormatD = String.valueOf(itemRealPrice);
                // read "x" + item.count
                javaLangStringFormatX20ItemCount = "x" + itemCount;

                // read (item.type)==(1)
                itemType1 = (itemType)==(1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemType1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.type)==(1) ? View.VISIBLE : View.GONE
                itemType1ViewVisibleViewGone = ((itemType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL is null when the entry is null; the remaining loader arguments are
            // fixed nulls, false and zeros.
            ImageLoaderUtils.loadRoundedImage(this.ivCover, itemMainImage, null, null, false, 0, 0, 0);
            // nameView gets the name, priceView the price string, countView "x" plus the count and
            // subtotalView the spec name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringFormatD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, javaLangStringFormatX20ItemCount);
            // specView is shown only when the entry's type equals 1; type 2, for example, gives
            // View.GONE.
            this.specView.setVisibility(itemType1ViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalView, itemSpecName);
        }
    }
    // setters

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-rebind bit;
                // 0x2 alone still satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setItem(CartListResult.CartItem item) {
        this.mItem = item;
        synchronized(this) {
            // The bit is set after the field is stored, so the pass that reads mItem sees the new
            // entry.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the -1 start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, consistent with onFieldChange always returning
        // false.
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
        // Resets the tag of each view that receives bound values; setRootTag then tags the root so
        // the binding can be found from it.
        this.ivCover.setTag(null);
        this.layoutRoot.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.specView.setTag(null);
        this.subtotalView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills all views.
        invalidateAll();
    }

}
