/*
 * Abstract base for a shop list row: it keeps the logo image and name text as final fields, holds
 * the shop variable, and declares setShop for a subclass to implement.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ShopListResult;

public abstract class ShopItemBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final TextView nameText;
    //variables
    public ShopListResult.ShopBean shop;
    public ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , TextView infoText
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.nameText = nameText;
    }
    public abstract   void setShop(ShopListResult.ShopBean Shop);
}
