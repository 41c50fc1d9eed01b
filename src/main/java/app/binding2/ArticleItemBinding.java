/*
 * Binds one article to a list row with image, title, date and a check box whose label is the
 * article's counter. setArticle stores the article and sets dirty bit 0x1, requestRebind schedules
 * executeBindings, and that pass pushes the article's values into the views. Toggles flow back
 * through checkListener into the article. The dirtyFlags mask, read and written under
 * synchronized(this), is the state shared between the setters and the rebind pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.ImageLoaderUtils;
import app.client.feature.news.ColorIds;
import app.news.module.DrawableIds;
import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import com.belrivel.common.network.entities.ArticleListResult;

public class ArticleItemBinding extends ArticleItemBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  // 0x1: article, 0x2: full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  // views with ids
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Only the divider line is looked up by id, into slot 5 of the six mapped views.
    viewsWithIds.put(ViewIds.view_line, 5);
  }

  public final android.widget.TextView dateView;
  /**
   * Inverse binding: a toggle of the check box is written into the current article through
   * setChecked, and is dropped when no article is bound.
   */
  public InverseBindingListener checkListener=new InverseBindingListener() {
    @Override
    public void onChange() {
        boolean checked = ArticleItemBinding.this.checkBox.isChecked();
        ArticleListResult.ArticleBean data=ArticleItemBinding.this.article;
        boolean pre=data!=null;
        if(pre) {
          //sync to observable property
          data.setChecked(checked);
        }
        }
    };
  public ArticleItemBinding(DataBindingComponent dataBindingComponent, View root) {
    // Slots: 0 root layout, 1 title, 2 image, 3 date, 4 check box, 5 divider. Unlike the checkable
    // row, title and image swap slots and there is no subtitle.
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includes, viewsWithIds));
  }

  public ArticleItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
    super(dataBindingComponent, root, 0
        ,(android.widget.ImageView) objects[2]
        ,(android.widget.CheckBox) objects[4]
        ,(android.widget.TextView) objects[1]
        ,(android.view.View) objects[5]
    );
    // Clears the tags that mapBindings used to find these views.
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.dateView = (android.widget.TextView) objects[3];
    this.dateView.setTag(null);
    this.checkBox.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass fills the views and attaches checkListener even
    // before an article is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any dirty bit remains; construction leaves bit 0x2 set until the first
      // executeBindings.
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Replaces the mask with 0x2, which every rebind check includes, so one full pass redraws
      // all views.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int viewType, Object object) {
    // Only typeImage is the article variable; other ids return false and leave the binding
    // unchanged.
    boolean contain = true;
    if (ViewTypes.typeImage == viewType) {
      setArticle(((ArticleListResult.ArticleBean) object));
    } else {
      contain = false;
    }
    return contain;
  }

  public void setArticle(ArticleListResult.ArticleBean article) {
    // The article is stored before its dirty bit is raised, so a pass that sees bit 0x1 reads the
    // new article.
    this.article = article;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewTypes.typeImage);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean bool = false;
    return bool;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear of the pending bits happen atomically, so a setter racing this pass
    // schedules a new one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArticleListResult.ArticleBean article = this.article;
    int fabulousNumber = 0;
    java.lang.String lastModifiedDate = null;
    boolean checked = false;
    java.lang.String image = null;
    java.lang.String articleTitle = null;
    java.lang.String stringValueOfFabulousNumber = null;
    // Runs for an article change or a full rebind. A null article leaves null texts, unchecked
    // state, a null image and a counter of 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (article != null) {
        fabulousNumber = article.fabulousNumber;
        lastModifiedDate = article.lastModifiedDate;
        checked = article.getChecked();
        image = article.getImg();
        articleTitle = article.articleTitle;
      }
      // The counter is shown as the check box text; for example, 5 becomes "5".
      stringValueOfFabulousNumber = String.valueOf(fabulousNumber);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Loads the article image with the default article drawable and the item background colour
      // from resources.
      ImageLoaderUtils.loadRoundedImage(this.image,image,null,getDrawableFromResource(this.image,DrawableIds.pic_article_default),true,3,1,getColorFromResource(this.image,ColorIds.article_item_img_bg));
      TextViewBindingAdapter.setText(this.dateView, lastModifiedDate);
      TextViewBindingAdapter.setText(this.checkBox, stringValueOfFabulousNumber);
      CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
      TextViewBindingAdapter.setText(this.titleView, articleTitle);
    }
    // The inverse listener is attached only on a full rebind and then reused for every later
    // article.
    if ((dirtyFlags & 0x2L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkListener);
    }
  }
}
