/*
 * Binds one message bean into a row's three text views. setMessage stores the bean, ORs in flag
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it copies typeName, content and lastModifiedDate into the type, content and
 * time views. Nothing is observed, so a change inside the same bean object appears only after
 * setMessage or invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.GetMessagesResult;

public class MessageItemBindingImpl extends MessageItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view this binding uses comes from slots 0 to 3 of the array that
   * mapBindings returns, none from an id lookup.
   */
  public static final SparseIntArray sViewsWithIds = null;


  // views
  public final ConstraintLayout rootLayout;

  // dirty flag
  public  long dirtyFlags = -1L;

  public MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields, since nothing in this row is observed; slot 3 is the content view, slot
      // 1 the time view and slot 2 the type view.
      super(bindingComponent, root, 0
          
          , (TextView) bindings[3]
          , (TextView) bindings[1]
          , (TextView) bindings[2]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView.setTag(null);
    this.timeView.setTag(null);
    this.typeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the initial flag. Together with 0x1 it makes 0x3, the only mask that executeBindings() checks.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 3 is the message variable; any other id returns false.
      if (3 == variableId) {
        setMessage((GetMessagesResult.MessageBean) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setMessage(GetMessagesResult.MessageBean Message) {
    this.mMessage = Message;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    GetMessagesResult.MessageBean message = mMessage;
    java.lang.String messageTypeName = null;
    java.lang.String messageContent = null;
    java.lang.String messageLastModifiedDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null message all three strings stay null, so binding clears the texts instead of
        // leaving a recycled row's old values.
        if (message != null) {
          // read message.typeName
          messageTypeName = message.typeName;
          // read message.content
          messageContent = message.content;
          // read message.lastModifiedDate
          messageLastModifiedDate = message.lastModifiedDate;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, messageContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, messageLastModifiedDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, messageTypeName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
