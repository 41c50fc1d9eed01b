/*
 * Binds one ProductEntity to a product card, sending its main image, real and market prices, vice
 * name and name into five views. setEntity stores the entity in product, marks bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the object lock and rewrites the data views when either bit is set. It adds the
 * strike-through style to priceText only when bit 0x2 is set.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mall.module.AppString;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;
import com.belrivel.common.network.entities.ProductEntity;

public class ProductItemBindingImpl2 extends ProductDetailBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the guideline is an id-only view, in slot 6. Slots 0 to 5 are the root and the five
        // bound views, seven slots as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        // The root ConstraintLayout gets its own field because the base constructor takes no
        // parameter for slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.moduleNameText.setTag(null);
        this.productCostText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass both binds the data and applies the strike-through.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, which the data test also accepts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only TYPE_BANNER is handled, with the value cast to ProductEntity; any other id returns
        // false.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setEntity((ProductEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable ProductEntity Entity) {
        this.product = Entity;
        synchronized(this) {
            // Bit 0x1 alone triggers the data rewrite but not the strike-through step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String entityMarketPrice = null;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setEntity that runs during binding schedules
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityRealPrice = null;
        java.lang.String entityMainImage = null;
        java.lang.String entityName = null;
        java.lang.String entityViceName = null;
        // this.product is read once so all fields come from the same object.
        ProductEntity entity = this.product;

        // Example: setEntity(null) sets 0x1, the 0x3 mask passes, and all five locals remain null
        // when they are written to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.marketPrice
                    entityMarketPrice = entity.marketPrice;
                    // read entity.realPrice
                    entityRealPrice = entity.realPrice;
                    // read entity.mainImage
                    entityMainImage = entity.mainImage;
                    // read entity.name
                    entityName = entity.name;
                    // read entity.viceName
                    entityViceName = entity.viceName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoaderUtils.loadRoundedImage(this.imageView, entityMainImage, null, null, false, 0, 0, 0);
            // nameText shows realPrice formatted with the mall_home_price string; priceText gets
            // marketPrice, moduleNameText gets viceName and productCostText gets name.
            PriceUtils.setFormattedText(this.nameText, this.nameText.getResources().getString(AppString.mall_home_price), entityRealPrice);
            PriceUtils.setPriceText(this.priceText, entityMarketPrice);
            TextViewBindingAdapter.setText(this.moduleNameText, entityViceName);
            TextViewBindingAdapter.setText(this.productCostText, entityName);
        }
        // The strike-through does not depend on the entity, so it is applied only on full
        // invalidation. After setEntity the flags are 0x1, this test fails, and the style set on
        // the first pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

                PriceUtils.setStrikeThrough(this.priceText, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
