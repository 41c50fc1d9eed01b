/*
 * Holds the image and four text views of a product detail layout and the ProductEntity shown in
 * them. The constructor keeps every view it receives except the startLine guideline, storing
 * image, price, name, moduleName and productCost under field names ending in View or Text.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ProductEntity;

public abstract class ProductDetailBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView priceText;

    public final TextView nameText;
    public final TextView moduleNameText;
    public final TextView productCostText;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public ProductEntity product;

    public ProductDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Guideline startLine, ImageView image, TextView price, TextView name, TextView moduleName, TextView productCost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.priceText = price;
        this.nameText = name;
        this.moduleNameText = moduleName;
        this.productCostText = productCost;
    }

}
