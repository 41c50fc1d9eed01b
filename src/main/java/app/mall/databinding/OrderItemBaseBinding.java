/*
 * Base for order-row bindings. It holds the bindable order item and the date and status text views
 * that ItemOrderBinding fills in executeBindings.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderListResult;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    public OrderListResult.Data item;
    public OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line, View line2, TextView tvDate, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
    }
    // views
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvStatus;
}
