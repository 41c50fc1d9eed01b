/*
 * Abstract base for the video option binding; it only holds the video entry that the subclass
 * binds into its views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ArticleDetailResult;

public abstract class ArticleVideoBaseBinding extends ViewDataBinding {
  public ArticleDetailResult.ArticleVideoBean video;


  public ArticleVideoBaseBinding(Object dataBindingComponent, View root, int localFieldCount
      ) {
    super(dataBindingComponent, root, localFieldCount);
  }

}
