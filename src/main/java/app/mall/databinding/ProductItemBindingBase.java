/*
 * Holds the image and three text views of a product list item and the ProductEntity shown in them;
 * ProductItemBindingImpl fills these views from the product. The constructor drops priceUnitText
 * and keeps the other four views.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ProductEntity;

public abstract class ProductItemBindingBase extends ViewDataBinding {
    public final ImageView productImage;
    public final TextView priceText;

    public final TextView nameText;
    public final TextView viceNameText;
    public ProductEntity product;

    public ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage, TextView priceText, TextView priceUnitText, TextView nameText, TextView viceNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.priceText = priceText;
        this.nameText = nameText;
        this.viceNameText = viceNameText;
    }
}
