/*
 * Abstract base for the article title row binding. It holds the bound article and the title view;
 * the divider view passed to the constructor is not stored.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ArticleListResult;

public abstract class ArticleTitleBaseBinding extends ViewDataBinding {
  public ArticleListResult.ArticleBean article;
  public final android.widget.TextView titleView;


  public ArticleTitleBaseBinding(Object dataBindingComponent, View root, int localFieldCount
      ,android.widget.TextView titleView
      ,android.view.View viewLine
      ) {
    super(dataBindingComponent, root, localFieldCount);
    this.titleView = titleView;
  }

}
