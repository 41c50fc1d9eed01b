/*
 * Abstract base holding a video entry for a video detail binding. It declares no views and only
 * passes its construction arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ArticleDetailResult;

public abstract class ArticleVideoDetailBaseBinding extends ViewDataBinding {
  public ArticleDetailResult.ArticleVideoBean video;


  public ArticleVideoDetailBaseBinding(Object dataBindingComponent, View root, int localFieldCount
  ) {
    super(dataBindingComponent, root, localFieldCount);
  }

}
