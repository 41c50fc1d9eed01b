/*
 * Declares the binding base for an article detail screen. It keeps final references to the collect
 * checkbox, player, two video lists, scroll view, title bar, text views, dividers and web view,
 * all handed in by a generated subclass. It also holds two mutable variables, a view model and an
 * activity. Subclasses override the two abstract setters to store those variables and schedule a
 * rebind, so callers should assign them through the setters rather than the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.detail.ArticleDetailActivity;
import com.belrivel.member.news.detail.DetailPlayer;
import com.belrivel.member.news.detail.DetailViewModel;
import com.belrivel.member.news.views.NoScrollWebView;

public abstract class ArticleDetailBinding extends ViewDataBinding {

  /**
   * Source of the LiveData values the subclass reads during binding; assigned by setViewModel.
   */
  public DetailViewModel mViewModel;

  /**
   * Receives click callbacks and is handed to the list setup calls; assigned by setActivity.
   */
  public ArticleDetailActivity mActivity;

  public final CheckBox collectCheckBox;

  public final DetailPlayer player;

  public final RecyclerView videoList;

  public final RecyclerView videoListSecond;

  public final NestedScrollView scrollView;

  public final CustomTitle title;

  public final TextView authorText;

  public final TextView commentText;

  public final TextView browseCountText;

  public final TextView dateText;

  public final TextView shareText;

  public final TextView sourceText;

  public final View dividerTop;

  public final View dividerBottom;

  public final NoScrollWebView contentWebView;

  /**
   * Views arrive already cast from the subclass's bindings array. _localFieldCount tells the base
   * class how many LiveData slots the subclass registers: seven in ArticleDetailBindingImpl.
   */
  public ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox collectCheckBox, ImageView ivTitle, DetailPlayer player, RecyclerView videoList,
      RecyclerView videoListSecond, NestedScrollView scrollView, CustomTitle title,
      TextView authorText, TextView commentText, TextView browseCountText, TextView dateText,
      TextView shareText, TextView sourceText, View dividerTop, View dividerBottom, View viewLine,
      NoScrollWebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectCheckBox = collectCheckBox;
    this.player = player;
    this.videoList = videoList;
    this.videoListSecond = videoListSecond;
    this.scrollView = scrollView;
    this.title = title;
    this.authorText = authorText;
    this.commentText = commentText;
    this.browseCountText = browseCountText;
    this.dateText = dateText;
    this.shareText = shareText;
    this.sourceText = sourceText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.contentWebView = contentWebView;
  }

  public abstract void setActivity(ArticleDetailActivity Activity);

  public abstract void setViewModel(DetailViewModel ViewModel);
}
