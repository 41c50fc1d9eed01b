/*
 * Abstract binding for one area item. It exposes the SuperButton and a bindable
 * AreaListResult.AreaBean that the concrete subclass fills through setArea.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.AreaListResult;

public abstract class AreaItemBinding extends ViewDataBinding {

  @NonNull
  public final SuperButton btnArea;
  @Bindable
  public AreaListResult.AreaBean mArea;

  public AreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnArea, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArea = btnArea;
  }

  /**
   * Nullable, so an item can be bound with no area.
   */
  public abstract void setArea(@Nullable AreaListResult.AreaBean area);
}
