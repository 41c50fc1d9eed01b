/*
 * Two-way binds a ClassificationBean to a single RadioButton. executeBindings pushes the bean's
 * name and checked state into the button, and checkedListener writes the button's checked state
 * back into the bean. Dirty bit 0x1 marks a new bean and 0x2 a full invalidation. Only 0x2
 * installs the listener, so the listener is attached once, from the constructor's invalidateAll.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrivel.common.network.entities.ClassificationResult;

import mall.module.ViewTypes;

public class ClassificationItemBindingImpl extends ClassificationItemBinding {

  public static final IncludedLayouts sIncludes = null;
  /**
   * Null because the root itself is the RadioButton, the only view, which mapBindings places in
   * slot 0.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // Inverse Binding Event Handlers
  public InverseBindingListener checkedListener = new InverseBindingListener() {
    // Reads the button, not the bean, so the bean follows the UI. With no bean bound, a toggle
    // changes only the button.
    @Override
    public void onChange() {
      // Inverse of classification.checked
      //         is classification.setChecked((boolean) callbackArg_0)
      boolean callbackArg_0 = rbSelect.isChecked();
      // localize variables for thread safety
      ClassificationResult.ClassificationBean classification = mClassification;
      boolean classificationJavaLangObjectNull = false;
      // classification != null
      classificationJavaLangObjectNull = (classification) != (null);
      // This check keeps a toggle that happens before setClassification, or after binding null,
      // from throwing.
      if (classificationJavaLangObjectNull) {
        // classification.setChecked((boolean) callbackArg_0)
        classification.setChecked(callbackArg_0);
      }
    }
  };

  public ClassificationItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }
  public ClassificationItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (RadioButton) _bindings[0]
        );
    this.rbSelect.setTag(null);
    setRootTag(_root);
    // Sets 0x2, so the first pass both fills the button and attaches checkedListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ViewTypes.TYPE_BANNER == variableId) {
      setClassification((ClassificationResult.ClassificationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClassification(@Nullable ClassificationResult.ClassificationBean Classification) {
    this.mClassification = Classification;
    synchronized(this) {
      // Only 0x1 is added, so the next pass refreshes the text and checked state but leaves the
      // listener as it is.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewTypes.TYPE_BANNER);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String classificationNameJavaLangStringRbSelectandroidStringEmptyString = null;
    boolean classificationChecked = false;
    ClassificationResult.ClassificationBean classification = mClassification;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null bean the button gets null text and is left unchecked.
        if (classification != null) {
            // read classification.name
            classificationNameJavaLangStringRbSelectandroidStringEmptyString = classification.name;
            // read classification.checked
            classificationChecked = classification.isChecked();
        }
    }
    // Text and checked state both come from one snapshot of mClassification, so a bean swapped in
    // mid-pass waits for the next pass.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.rbSelect, classificationNameJavaLangStringRbSelectandroidStringEmptyString);
      CompoundButtonBindingAdapter.setChecked(this.rbSelect, classificationChecked);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Passes null as the plain change listener and checkedListener as the inverse listener. Mask
      // 0x1 alone skips this step, so after setClassification the existing listener stays.
      CompoundButtonBindingAdapter.setListeners(this.rbSelect, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
