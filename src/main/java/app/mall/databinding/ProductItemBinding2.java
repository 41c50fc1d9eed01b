/*
 * Binds one ProductEntity to a product row that has no observable fields: setEntity stores the
 * entity and marks it dirty, and executeBindings copies its prices, name, image, spec and checked
 * state into the views. The checkbox is two-way, because checkedListener writes user changes back
 * into the entity. That listener is attached only on the full rebind the constructor requests.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import com.belrivel.common.network.entities.ProductEntity;

/**
 * Binds one ProductEntity to a product row. Bit 0x01 means the entity changed and 0x02 means a
 * full rebind requested by invalidateAll(). The mask 0x03 in executeBindings() accepts either bit.
 */
public class ProductItemBinding2 extends ProductItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views with an id but no binding tag are placed at slots 8 to 10 of the mapBindings array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.tv_occupiedInventory, 8);
        viewIdMap.put(ViewIds.tv_price_unit, 9);
        viewIdMap.put(ViewIds.line, 10);
    }

    /**
     * The inverse half of the two-way checkbox binding reads the checkbox state and stores it on
     * the current product. It does nothing when no product is set, and it does not mark the
     * binding dirty, so the views are not re-read from the entity afterwards.
     */
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            ProductEntity entity = product;
            if (entity != null) {
                entity.setChecked(checked);
            }
        }
    };

    public ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots cover indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (ViewTypes.TYPE_BANNER == variableId) {
            setEntity((ProductEntity) value);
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
            dirtyFlags = 0x02L;

        }
        requestRebind();
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x02.
     */
    public long dirtyFlags = -1;

    public ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observer slots because the entity is a plain object, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Changes to the entity's own fields after this call are not seen until setEntity or
     * invalidateAll runs again, since nothing observes them.
     */
    public void setEntity(ProductEntity entity) {
        this.product = entity;
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setEntity call during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int type = 0;
        java.lang.String productBuyTypeText = null;
        java.lang.String productPriceText = null;
        String marketPrice = null;
        boolean productChecked = false;
        String name = null;
        String mainImage = null;
        String spce = null;
        ProductEntity product = this.product;
        boolean typeIsBuy = false;
        int typeIsBuyViewVisibleViewGONE = 0;
        if ((dirtyFlags & 0x03L) != 0) {
            // With a null product, every value keeps its default: texts null, checkbox false and
            // type 0.
            if (product != null) {
                // read product.marketPrice
                marketPrice = product.marketPrice;
                // read product.isChecked()
                productChecked = product.isChecked();
                // read product.realPrice
                productPriceText = product.realPrice;
                // read product.mainImage
                mainImage = product.mainImage;
                // read product.spce
                spce = product.spce;
                // read product.type
                type = product.type;
                // read product.name
                name = product.name;
            }
            // read String.valueOf(product.realPrice)
            productBuyTypeText = String.valueOf(productPriceText);
            // read product.type == 1
            typeIsBuy = type == 1;
            if ((dirtyFlags & 0x03L) != 0) {
                if (typeIsBuy) {
                    dirtyFlags |= 0x08L;
                } else {
                    dirtyFlags |= 0x04L;
                }
            }
            // read product.type == 1 ? View.VISIBLE : View.GONE
            typeIsBuyViewVisibleViewGONE = typeIsBuy ? View.VISIBLE : View.GONE;
        }
        // Example: a product with type 1 and realPrice "12.50" shows originalPriceText and passes
        // "12.50" to subtitleText; any other type hides originalPriceText.
        if ((dirtyFlags & 0x03L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, productChecked);
            ImageLoaderUtils.loadRoundedImage(this.image, mainImage, null, null, false, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
            PriceUtils.setNumberText(this.subtitleText, productBuyTypeText);
            PriceUtils.setPriceText(this.priceText, marketPrice);
            this.originalPriceText.setVisibility(typeIsBuyViewVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, spce);
        }
        // Bit 0x02 comes only from invalidateAll, so the checkbox listener and the priceText call,
        // which takes no entity data, are set once per full rebind rather than on every entity
        // change.
        if ((dirtyFlags & 0x02L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
            PriceUtils.setStrikeThrough(this.priceText, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
