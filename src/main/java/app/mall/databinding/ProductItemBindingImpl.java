/*
 * Shows one ProductEntity in a product list item. setProduct stores it and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings loads mainImage as a rounded
 * image and writes the price, name and vice name into the text views. The price goes through
 * PriceUtils.setFormattedText together with the mall_home_price string resource. Nothing inside
 * the product is observed, so edits to the same object appear only after another setProduct or
 * invalidateAll.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrivel.common.network.entities.ProductEntity;

import mall.module.AppString;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;

public class ProductItemBindingImpl extends ProductItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_price_unit needs an id lookup (slot 5); slots 1 to 4 are the bound views and slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_price_unit, 5);
    }

    /**
     * Starts with every bit set so a pass is pending; 0x1 means the product was replaced and 0x2
     * means a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the TYPE_BANNER id is accepted; other ids return false so the caller knows the
        // variable does not belong here.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setProduct((ProductEntity) variable);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_price_unit) goes to the base's priceUnitText parameter, which the base does
        // not keep.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.productImage.setTag(null);
        // The root layout is kept here because the base class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.viceNameText.setTag(null);
        setRootTag(root);

        invalidateAll();


    }


    public void setProduct(ProductEntity product) {
        // A null product is accepted; the next pass then binds null for all four values.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any bit set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String productRealPrice = null;
        String productMainImage = null;
        java.lang.String productName = null;
        java.lang.String productViceName = null;
        ProductEntity product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {


            if (product != null) {
                // read product.realPrice
                productRealPrice = product.realPrice;
                // read product.mainImage
                productMainImage = product.mainImage;
                // read product.name
                productName = product.name;
                // read product.viceName
                productViceName = product.viceName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoaderUtils.loadRoundedImage(this.productImage, productMainImage, null, null, false, 0, 0, 0);
            // The format string is read from the price view's own resources, so it follows that
            // view's configuration, such as its locale.
            PriceUtils.setFormattedText(this.priceText, this.priceText.getResources().getString(AppString.mall_home_price), productRealPrice);
            // nameText shows viceName and viceNameText shows name.
            TextViewBindingAdapter.setText(this.nameText, productViceName);
            TextViewBindingAdapter.setText(this.viceNameText, productName);
        }
    }
}
