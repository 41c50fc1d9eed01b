/*
 * Abstract data-binding base for one message list row, holding the content, time and type text
 * views and the message bean that the subclass binds into them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.GetMessagesResult;

public abstract class MessageItemBinding extends ViewDataBinding {
  public final TextView contentView;

  public final TextView timeView;

  public final TextView typeView;

  public GetMessagesResult.MessageBean mMessage;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView timeView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.timeView = timeView;
    this.typeView = typeView;
  }
}
