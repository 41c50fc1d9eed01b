/*
 * Abstract binding base holding one ImageView and the URL string that ForumImageBinding loads into
 * it.
 */
package chat.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imageView;
  // variables
  public String imageUrl;
  // binding
  public ImageUrlBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView imageView
      ) {
    // imageUrl stays null until a subclass setter assigns it.
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
}
