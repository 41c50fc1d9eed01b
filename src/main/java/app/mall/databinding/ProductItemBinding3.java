/*
 * Binds one product entry. setProduct stores a ProductEntity in the inherited item field, sets bit
 * 0x1 and requests a rebind. executeBindings reads the entity's real price, main image, name and
 * background color once per pass and pushes them to the views. Nothing in the entity is observed,
 * so later changes to its fields appear only after setProduct or invalidateAll runs again.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;
import app.BR;
import app.modules.member.mall.R;
import com.belrivel.common.network.entities.ProductEntity;

public class ProductItemBinding3 extends ProductItemBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The price unit view has no binding expression and is found by id at index 5 of the six
        // slots.
        viewIdMap.put(R.id.tv_price_unit, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means product set and 0x2 means full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    public ProductItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.contentView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        if (BR.data == variableId) {
            setProduct((ProductEntity) variable);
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


    public void setProduct(@Nullable ProductEntity Product) {
        // A null product is accepted and binds the defaults: null strings and color 0.
        this.item = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productRealPrice = null;
        String productMainImage = null;
        ProductEntity product = this.item;
        String productName = null;
        int productBgColor = 0;


        // With a null product every value keeps its default, so the tint becomes color 0 and the
        // texts are set from null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    productRealPrice = product.realPrice;
                    productMainImage = product.mainImage;
                    productName = product.name;
                    productBgColor = product.bgColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // background tint is only available from API 21
            if(getBuildSdkInt() >= 21) {

                // Converts the int color into a ColorStateList because a background tint takes a
                // state list.
                this.contentView.setBackgroundTintList(Converters.convertColorToColorStateList(productBgColor));
            }
            ImageLoaderUtils.loadRoundedImage(this.imageView, productMainImage, null, null, false, 0, 0, 0);
            // The view held in nameView receives the price text that PriceUtils builds from the
            // mall_home_price string and the real price.
            PriceUtils.setFormattedText(this.nameView, this.nameView.getResources().getString(R.string.mall_home_price), productRealPrice);
            // The view held in priceView receives the product name.
            TextViewBindingAdapter.setText(this.priceView, productName);
        }
    }
}
