/*
 * Abstract binding for one order list row. It has the same view set as the detail row (image,
 * root, and number, name, price, tag and spec texts), bound to a bindable OrderListResult.Item.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderListResult;

public abstract class OrderListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final TextView tvNumber;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvTag;
  @NonNull
  public final TextView tvSpec;
  /**
   * Holds the row's data. The view fields above are final and fixed at construction, while this
   * field can be swapped to show the row for another item.
   */
  @Bindable
  public OrderListResult.Item mItem;

  public OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ConstraintLayout clRoot, TextView tvNumber, TextView tvName,
      TextView tvPrice, TextView tvPriceUnit, TextView tvTag, TextView tvSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.clRoot = clRoot;
    this.tvNumber = tvNumber;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvSpec = tvSpec;
  }
}
