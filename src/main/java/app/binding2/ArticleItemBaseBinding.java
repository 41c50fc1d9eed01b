/*
 * Abstract base for the article row binding. It keeps the bound article and the image, check box
 * and title views, which the concrete subclass fills during its rebind pass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ArticleListResult;

public abstract class ArticleItemBaseBinding extends ViewDataBinding {
  public ArticleListResult.ArticleBean article;
  public final android.widget.ImageView image;
  public final android.widget.CheckBox checkBox;
  public final android.widget.TextView titleView;


  /**
   * The divider line argument is accepted but not stored; only the three views above are kept.
   */
  public ArticleItemBaseBinding(Object dataBindingComponent, View root, int localFieldCount
      ,android.widget.ImageView image
      ,android.widget.CheckBox checkBox
      ,android.widget.TextView titleView
      ,android.view.View viewLine
      ) {
    super(dataBindingComponent, root, localFieldCount);
    this.image = image;
    this.checkBox = checkBox;
    this.titleView = titleView;
  }

}
