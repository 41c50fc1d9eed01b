/*
 * Declares the base binding for a product row. It holds the check box, image, root layout and the
 * title, subtitle, price, original price and stock text views, plus the product entity that a
 * subclass binds into them.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ProductEntity;

public abstract class ProductItemBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns this field, so it is null until something outside sets it.
     */
    public ProductEntity product;

    public final CheckBox checkBox;

    public final ImageView image;

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView originalPriceText;
    public final TextView stockText;

    /**
     * The parameters are positional, and several share the TextView type. A subclass that passes
     * views in a different order still compiles but binds the wrong views.
     */
    public ProductItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 CheckBox checkBox, ImageView image, View stockDebitBorder, ConstraintLayout rootLayout, TextView titleText,
                                 TextView stockDebitBorderText, TextView subtitleText, TextView priceText, TextView stockDebitBorderText2,
                                 TextView originalPriceText, TextView stockText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.image = image;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.stockText = stockText;
    }
}
