/*
 * Declares the four text views of an order confirmation layout that a subclass fills from an
 * OrderItemData, plus the abstract setOrderInfo through which that data arrives. The constructor
 * receives eighteen views, including dividers and unit labels, but stores only addressText,
 * totalText, discountText and realTotalText.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order.data.OrderItemData;

public abstract class OrderConfirmBindingBase extends ViewDataBinding {
    public final TextView addressText;
    public final TextView totalText;

    public final TextView discountText;
    public final TextView realTotalText;
    /**
     * Starts null; the subclass's setOrderInfo assigns it.
     */
    public OrderItemData orderInfo;

    public OrderConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View line1, View line2, View line3, View line4, View line5, TextView unit1, TextView addressText, TextView unit2, TextView unit3, TextView unit4, TextView totalText, TextView unit5, TextView discountText, TextView unit6, TextView unit7, TextView unit8, TextView unit9, TextView realTotalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.realTotalText = realTotalText;
    }

    public abstract void setOrderInfo(OrderItemData orderInfo);
}
