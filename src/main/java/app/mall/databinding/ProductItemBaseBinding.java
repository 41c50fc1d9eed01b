/*
 * Abstract base for a product row binding. It holds the content, image, name and price views and
 * the ProductEntity shown, and passes the root and the observer-slot count on to ViewDataBinding.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ProductEntity;

public abstract class ProductItemBaseBinding extends ViewDataBinding {

    public final View contentView;

    public final ImageView imageView;

    public final TextView nameView;

    public final TextView priceView;

    public ProductEntity item;

    public ProductItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , View contentView
            , ImageView imageView
            , TextView nameView
            , TextView extraView
            , TextView priceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.priceView = priceView;
    }
}
