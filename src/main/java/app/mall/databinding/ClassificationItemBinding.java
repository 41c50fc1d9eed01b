/*
 * Abstract binding for a classification item whose only view is a RadioButton, with a bindable
 * ClassificationBean that the subclass reads for the button's text and checked state.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ClassificationResult;

public abstract class ClassificationItemBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton rbSelect;
  @Bindable
  public ClassificationResult.ClassificationBean mClassification;

  public ClassificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelect = rbSelect;
  }
}
