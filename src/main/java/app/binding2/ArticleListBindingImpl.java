/*
 * Binds the article list layout, which has no observed values. setActivity and onFieldChange
 * change nothing, and executeBindings only clears the dirty flags, so no view here is ever updated
 * from data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.news.ArticleListActivity;

public class ArticleListBindingImpl extends ArticleListBinding {

  public static final IncludedLayouts sIncludes = null;

  /**
   * Title at slot 1 and content frame at slot 2; slot 0 is the root, three slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.title, 1);
    sViewsWithIds.put(ViewIds.fl_content, 2);
  }

  /**
   * After construction, 0x2 from invalidateAll is the only bit ever set. It keeps
   * hasPendingBindings true until the next executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ArticleListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ArticleListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero LiveData slots, matching an onFieldChange that always returns false.
    super(bindingComponent, root, 0
        
        ,(FrameLayout) bindings[2]
        ,(CustomTitle) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the activity id is accepted; every other id returns false.
    if (ViewTypes.typeVideo == variableId) {
      setActivity((com.belrivel.member.news.news.ArticleListActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(com.belrivel.member.news.news.ArticleListActivity Activity) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
