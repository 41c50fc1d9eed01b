/*
 * Abstract row binding for one cart item: the constructor keeps the cover image, root layout and
 * the name, price, count, spec and subtotal text views as final fields, and mItem holds the
 * CartListResult.CartItem whose values belong in them.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.CartListResult;

public abstract class CartItemBinding extends ViewDataBinding {
  /**
   * Holds the cart item for this row; this class declares it but never writes it.
   */
  public CartListResult.CartItem mItem;

  // fields
  public final ImageView ivCover;

  public final ConstraintLayout layoutRoot;

  public final TextView nameView;

  public final TextView priceView;

  public final TextView countView;

  public final TextView specView;

  public final TextView subtotalView;

  public CartItemBinding(Object bindingComponent, View root
      , int localFieldCount
      , android.widget.ImageView ivCover
      , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
      , android.widget.TextView nameView
      , android.widget.TextView priceView
      , android.widget.TextView countView
      , android.widget.TextView countPrefixView
      , android.widget.TextView specView
      , android.widget.TextView subtotalView
      ) {
    // The super call has to come first, and only after it are the final widget fields assigned,
    // each exactly once.
    super(bindingComponent, root, localFieldCount);
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.nameView = nameView;
    this.priceView = priceView;
    this.countView = countView;
    this.specView = specView;
    this.subtotalView = subtotalView;
  }
}
