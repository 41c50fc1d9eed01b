/*
 * Base for a cart-row binding. It keeps the row's CartItem as the bindable item, plus final
 * references to the check box, main image, root layout and text views that the subclass writes
 * into. ItemCartBinding supplies these views from its mapped array, assigns item in setItem and
 * reads it in executeBindings.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.CartListResult;

public abstract class CartItemBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CartListResult.CartItem item;
    /**
     * Views arrive already cast from the subclass's bindings array. The local field count goes to
     * ViewDataBinding unchanged, and ItemCartBinding passes 0.
     */
    public CartItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, ImageView ivAdd, ImageView mainImage, ImageView ivMinus, View line, ConstraintLayout rootLayout, TextView tvCount, TextView tvName, TextView tvOccupiedInventory, TextView tvRealPrice, TextView tvMarketPrice, TextView tvPriceUnit, TextView tvSpecialTag, TextView tvSpecName) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.checkBox = checkBox;
        this.mainImage = mainImage;
        this.rootLayout = rootLayout;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvRealPrice = tvRealPrice;
        this.tvMarketPrice = tvMarketPrice;
        this.tvSpecialTag = tvSpecialTag;
        this.tvSpecName = tvSpecName;
    }
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRealPrice;
    @NonNull
    public final TextView tvMarketPrice;
    @NonNull
    public final TextView tvSpecialTag;
    @NonNull
    public final TextView tvSpecName;
}
