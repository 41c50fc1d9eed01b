/*
 * Abstract binding for one address row. It keeps the name and phone text views and an address
 * variable, which AddressItemBindingImpl's setter fills and its executeBindings reads; the icon
 * image passed in is not stored.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.UserAddress;

public abstract class AddressItemBinding extends ViewDataBinding {

    public final TextView tvName;
    public final TextView tvPhone;

    public UserAddress address;

    public AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivIcon, TextView tvName, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

}
