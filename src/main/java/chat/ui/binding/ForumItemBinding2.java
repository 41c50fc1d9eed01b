/*
 * Abstract binding base that stores the root ConstraintLayout and the plate-name TextView, and
 * holds the forum bean that subclasses such as PlateNameBinding render.
 */
package chat.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ForumInfoResult;

public abstract class ForumItemBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView tvPlateName;
  // variables
  public ForumInfoResult.ForumBean forumBean;
  // binding
  public ForumItemBinding2(Object bindingComponent, View root, int localFieldCount
      , TextView bnt
      , ConstraintLayout rootLayout
      , TextView tvPlateName
      , View viewLine
      ) {
    // localFieldCount is the number of observable fields the subclass tracks; PlateNameBinding
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.tvPlateName = tvPlateName;
  }
}
