/*
 * Abstract binding for an article list screen that exposes its title bar and leaves the activity
 * setter to its subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.news.ArticleListActivity;

public abstract class ArticleListBinding extends ViewDataBinding {

  public final CustomTitle title;

  public ArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, CustomTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setActivity(ArticleListActivity activity);
}
