/*
 * Abstract data-binding base for a product card. The subclass constructor supplies the image,
 * name, secondary name, price and market price views, and the public product field is the model a
 * concrete binding copies into them on each pass.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProductItemBinding extends ViewDataBinding {

    public final ImageView productImage;
    public final TextView nameText;
    public final TextView viceNameText;
    public final TextView priceText;
    public final TextView marketPriceText;
    /**
     * ProductItemBinding4.setProduct() replaces this and also marks the binding dirty; assigning
     * the field directly schedules no rebind.
     */
    public com.belrivel.common.network.entities.ProductEntity product;

    public AbstractProductItemBinding(Object bindingComponent, View rootView,
        int localFieldCount,
        ImageView productImage,
        TextView nameText,
        TextView viceNameText,
        TextView priceText,
        TextView marketPriceText) {
        super(bindingComponent, rootView, localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
        this.viceNameText = viceNameText;
        this.priceText = priceText;
        this.marketPriceText = marketPriceText;
    }

}
