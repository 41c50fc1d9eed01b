/*
 * Declares the base binding for a shop choice item. It keeps the shop bean, whether the item is
 * selected, and the image and address views. setShop and setSelected are left to a subclass, which
 * stores each value and rebinds.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ShopListResult;

public abstract class ShopSelectBinding extends ViewDataBinding {
    public ShopListResult.ShopBean shop;
    public boolean selected;

    public final ImageView image;
    public final TextView addressText;
    public ShopSelectBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView image, TextView addressText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.addressText = addressText;
    }

    public abstract void setShop(@Nullable ShopListResult.ShopBean shop);
    public abstract void setSelected(boolean selected);
}
