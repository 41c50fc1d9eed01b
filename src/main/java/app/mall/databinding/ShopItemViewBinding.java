/*
 * Shows a shop's logo and name in a list row. setShop stores the bean, sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock and, when 0x1 or
 * the full-rebind bit 0x2 is set, loads the logo through ImageLoaderUtils.loadRoundedImage and
 * sets the name text. No field is observed, so only setShop or invalidateAll refresh the row.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ShopListResult;

import app.ui.adapter.ImageLoaderUtils;
import mall.module.ViewIds;
import mall.module.ViewTypes;

public class ShopItemViewBinding extends ShopItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The info text is found by id into slot 3; executeBindings never writes to it.
        sViewsWithIds.put(ViewIds.tv_info, 3);
    }
    
    // views
    
    public final ConstraintLayout constraintLayout;
    
    // 0x1: shop changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    
    public ShopItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ShopItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the logo, 3 the info text and 2 the name; slot 0 is the root layout, kept in
        // this class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.logoImage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run with a null shop, so the loader gets a null logo and
        // the name text is set to null.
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
            setShop((ShopListResult.ShopBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(ShopListResult.ShopBean Shop) {
        this.shop = Shop;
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
        java.lang.String shopLogo = null;
        java.lang.String shopName = null;
        ShopListResult.ShopBean shop = this.shop;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null shop leaves logo and name null, and both still go to the loader and the
                // text view, so a reused row does not keep the previous shop's name.
                if (shop != null) {
                    // read shop.logo
                    shopLogo = shop.logo;
                    // read shop.name
                    shopName = shop.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes 5 where the order line image passes 0 in the same argument position.
            ImageLoaderUtils.loadRoundedImage(this.logoImage, shopLogo
                , null, null, false, 5, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, shopName);
        }
    }
}
