/*
 * Holds the views of one appraisal row and the appraisal record bound to them. The views are a
 * status image, an avatar image, the root layout, a rating bar and name, time and content texts.
 * The constructor only stores the views it receives and passes the first three arguments to
 * ViewDataBinding.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderAppraiseListResult;

public abstract class AppraiseItemBinding extends ViewDataBinding {
  public final ImageView statusImage;

  public final ImageView avatarImage;

  public final ConstraintLayout rootLayout;

  public final AppCompatRatingBar ratingBar;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView contentText;

  /**
   * Not set by the constructor, so it is null until something assigns it.
   */
  public OrderAppraiseListResult.OrderAppraise appraise;

  public AppraiseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusImage, ImageView avatarImage, ConstraintLayout rootLayout,
      AppCompatRatingBar ratingBar, TextView nameText, TextView timeText, TextView contentText,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
  }
}
