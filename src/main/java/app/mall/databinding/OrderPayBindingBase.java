/*
 * Holds the views of a payment layout that a subclass fills from an OrderItemData: a title text,
 * price and discount rows, and total and pay texts. The constructor takes eighteen views,
 * including the pay button, guidelines, dividers and labels, and stores five of them.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import app.order.data.OrderItemData;

public abstract class OrderPayBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final SuperTextView priceView;
    public final SuperTextView discountView;
    public final TextView totalText;
    public final TextView payText;
    /**
     * Not assigned here, so it starts null.
     */
    public OrderItemData orderInfo;


    public OrderPayBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SuperButton payButton, Guideline startLine, Guideline endLine, View view_line, View view_line2, View view_line3, TextView storeText, TextView cost, SuperTextView priceView, SuperTextView discountView, TextView discountText, TextView discountCost, TextView totalName, TextView totalText, TextView statusMessage, TextView payText, View line1, View view_line4) {
        super(_bindingComponent, _root, _localFieldCount);
        // titleText comes from the parameter named cost, not from storeText.
        this.titleText = cost;
        this.priceView = priceView;
        this.discountView = discountView;
        this.totalText = totalText;
        this.payText = payText;
    }

}
