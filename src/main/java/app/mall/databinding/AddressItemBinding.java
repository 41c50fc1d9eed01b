/*
 * Abstract row binding for one address entry: the constructor keeps the inflated widgets as final
 * fields and passes the root and observed-field count to ViewDataBinding, and a concrete subclass
 * implements setAddress to fill those views from a UserAddress.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.UserAddress;

public abstract class AddressItemBinding extends ViewDataBinding {
  public UserAddress mAddress;

  // fields
  public final SuperButton button;

  public final ImageView ivIcon;

  public final TextView nameView;

  public final TextView phoneView;

  public final TextView addressView;
  // methods
  public abstract void setAddress(UserAddress Address);

  public AddressItemBinding(Object bindingComponent, View root
      , int localFieldCount
      , com.allen.library.SuperButton button
      , android.widget.ImageView ivIcon
      , android.view.View viewLine
      , android.widget.TextView nameView
      , android.widget.TextView phoneView
      , android.widget.TextView addressView
      ) {
    // localFieldCount is the number of observable fields the binding tracks, handed on unchanged
    // to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.ivIcon = ivIcon;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.addressView = addressView;
  }
}
