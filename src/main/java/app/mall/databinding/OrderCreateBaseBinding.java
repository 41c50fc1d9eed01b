/*
 * Abstract binding base for the order creation screen: it keeps the submit button, the order list
 * and the total price view, and holds the OrderViewModel and OrderCreateActivity variables, whose
 * setters OrderCreateBinding implements.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.ordercreate.OrderCreateActivity;
import com.belrivel.member.mall.ui.ordercreate.OrderViewModel;

public abstract class OrderCreateBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final TextView totalPriceView;
    /**
     * Read by OrderCreateBinding.executeBindings for the list and the totals; it stays null until
     * setOrderViewModel runs.
     */
    public OrderViewModel orderViewModel;
    /**
     * Passed into the list setup and called when submit is clicked.
     */
    public OrderCreateActivity orderActivity;

    /**
     * The bottom action bar and the title view are taken as arguments but are not kept in fields
     * here.
     */
    public OrderCreateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, LinearLayout llBottomAction, RecyclerView orderList
        , CustomTitle title, TextView totalPriceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.orderList = orderList;
        this.totalPriceView = totalPriceView;
    }

    public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

    public abstract void setOrderActivity(@Nullable OrderCreateActivity orderActivity);

}
