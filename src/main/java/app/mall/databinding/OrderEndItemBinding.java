/*
 * Abstract base for an order footer row: it keeps the two action buttons, the count and amount
 * texts and the divider as final fields, plus the itemEnd variable that a subclass binds into
 * them.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.OrderListResult;

public abstract class OrderEndItemBinding extends ViewDataBinding {

    public final SuperButton firstButton;
    public final SuperButton secondButton;
    public final TextView countText;
    public final TextView amountText;
    public final View divider;
    //variables
    public OrderListResult.ItemEnd itemEnd;
    public OrderEndItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperButton firstButton
        , SuperButton secondButton
        , TextView countText
        , TextView amountText
        , TextView priceUnitText
        , View divider
        ) {
        // The observed field count goes up to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.countText = countText;
        this.amountText = amountText;
        this.divider = divider;
    }
}
