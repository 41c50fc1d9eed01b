/*
 * Abstract base for the address card binding. It keeps the step view and the name, phone and
 * address text views that a subclass passes in, plus the bindable UserAddress that the subclass
 * reads when it rebinds.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.baoyachi.stepview.HorizontalStepView;
import com.belrivel.common.network.entities.UserAddress;

public abstract class AddressBinding extends ViewDataBinding {

  @NonNull
  public final HorizontalStepView stepView;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvAddress;
  /**
   * Read once per binding pass by the subclass. A null address binds empty texts and leaves the
   * text views visible.
   */
  @Bindable
  public UserAddress mAddress;

  public AddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalStepView stepView, View line1, View line2, TextView tvName, TextView tvPhone,
      TextView tvAddress, View viewAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepView = stepView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvAddress = tvAddress;
  }
}
