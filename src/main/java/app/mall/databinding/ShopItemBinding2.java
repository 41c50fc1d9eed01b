/*
 * Declares the base binding for a shop list row. It keeps the shop bean and its address and name
 * text views for a subclass to fill in and rebind.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ShopListResult;

public abstract class ShopItemBinding2 extends ViewDataBinding {
    public ShopListResult.ShopBean shop;

    public final TextView addressText;
    public final TextView nameText;
    public ShopItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView addressText, TextView durationText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.nameText = nameText;
    }
}
