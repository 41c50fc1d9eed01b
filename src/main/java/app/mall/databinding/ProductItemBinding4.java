/*
 * Binds a product model to a card's image, name, secondary name and two prices. setProduct() or
 * setVariable(BR.model) stores the model and sets bit 0x1, while invalidateAll(), called by the
 * constructor, sets 0x2. executeBindings() takes and clears the bits. Either bit copies the model
 * into the views, but only 0x2 applies the strike-through to the market price, so that styling is
 * set once and kept across product changes.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mall.module.AppString;
import app.BR;
import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;

public class ProductItemBinding4 extends AbstractProductItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    // views
    public final LinearLayout rootLayout;

    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root LinearLayout 0, image 1, name 2, secondary name 3, price 4, market price
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts feed the superclass in its parameter order: image, name, secondary name,
        // price, market price.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.productImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.viceNameText.setTag(null);
        this.priceText.setTag(null);
        this.marketPriceText.setTag(null);
        setRootTag(root);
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
        if (BR.model == variableId) {
            // Any value that is not a ProductEntity throws ClassCastException.
            setProduct((com.belrivel.common.network.entities.ProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises only 0x1, so the strike-through block in executeBindings() does not rerun on a product change.
     */
    public void setProduct(com.belrivel.common.network.entities.ProductEntity Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // No LiveData is observed, so no field change needs a rebind.

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock; a product set during the pass
            // marks the flags again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.belrivel.common.network.entities.ProductEntity product = this.product;
        java.lang.String marketPrice = null;
        java.lang.String realPrice = null;
        java.lang.String mainImage = null;
        java.lang.String productName = null;
        java.lang.String viceName = null;
        int productBgColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null product leaves all strings null and bgColor 0.
                if (product != null) {
                    // read product.marketPrice
                    marketPrice = product.marketPrice;
                    // read product.realPrice
                    realPrice = product.realPrice;
                    // read product.mainImage
                    mainImage = product.mainImage;
                    // read product.name
                    productName = product.name;
                    // read product.viceName
                    viceName = product.viceName;
                    // read product.bgColor
                    productBgColor = product.bgColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The product's color int becomes the image's background drawable; with bgColor 0 that
            // drawable is fully transparent, since color 0 has alpha 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.productImage, androidx.databinding.adapters.Converters.convertColorToDrawable(productBgColor));
            ImageLoaderUtils.loadRoundedImage(this.productImage, mainImage, null, null, false, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viceNameText, viceName);
            // The real price goes through the mall_home_price format resource, while the market
            // price uses setPriceText without that resource.
            PriceUtils.setFormattedText(this.priceText, this.priceText.getResources().getString(AppString.mall_home_price), realPrice);
            PriceUtils.setPriceText(this.marketPriceText, marketPrice);
        }
        // Example: after the constructor the flags are 0x2, so both this block and the one above
        // run. A later setProduct() gives 0x1, and 0x1 & 0x2 = 0, so the strike-through set
        // earlier is left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            PriceUtils.setStrikeThrough(this.marketPriceText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
