/*
 * Shows an article's title in a single text view. setArticle stores the article and sets dirty bit
 * 0x1, and requestRebind schedules executeBindings. That pass copies articleTitle into the title
 * view, or clears it when the article is null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import com.belrivel.common.network.entities.ArticleListResult;

public class ArticleTitleBinding extends ArticleTitleBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  // 0x1: article, 0x2: full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  // views with ids
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // The divider is found by id into slot 2; slot 0 is the root layout and slot 1 the title.
    viewsWithIds.put(ViewIds.view, 2);
  }

  public ArticleTitleBinding(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includes, viewsWithIds));
  }

  public ArticleTitleBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
    super(dataBindingComponent, root, 0
        ,(android.widget.TextView) objects[1]
        ,(android.view.View) objects[2]
    );
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass writes the title even before an article is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Full rebind replaces the mask with 0x2; both checks in executeBindings test 0x3, so the
      // title is redrawn.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int viewType, Object object) {
    boolean contain = true;
    // Only typeImage is the article variable; other ids return false.
    if (ViewTypes.typeImage == viewType) {
      setArticle(((ArticleListResult.ArticleBean) object));
    } else {
      contain = false;
    }
    return contain;
  }

  public void setArticle(ArticleListResult.ArticleBean article) {
    this.article = article;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewTypes.typeImage);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so a concurrent setArticle schedules a fresh pass
      // instead of being lost.
      this.dirtyFlags = 0;
    }
    ArticleListResult.ArticleBean article = this.article;
    java.lang.String articleTitle = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (article != null) {
        articleTitle = article.articleTitle;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, articleTitle);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean bool = false;
    return bool;
  }
}
