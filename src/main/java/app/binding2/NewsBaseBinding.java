/*
 * Abstract base for the news screen binding. It holds the view model and presenter plus the empty
 * view, back button, tab layout, title and view pager. The setters are left to the subclass, which
 * sets dirty bits and schedules a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import news.ui.fragment.NewsFragment;
import com.belrivel.member.news.news.NewsViewModel;

public abstract class NewsBaseBinding extends ViewDataBinding {
  public NewsViewModel viewModel;
  public NewsFragment presenter;
  public final com.belrivel.common.view.EmptyView empty;
  public final android.widget.ImageView back;
  public final com.google.android.material.tabs.TabLayout tab;
  public final android.widget.TextView title;
  public final androidx.viewpager.widget.ViewPager vp;


  /**
   * The line view is accepted but not stored; the other five views are kept as final fields.
   */
  public NewsBaseBinding(Object dataBindingComponent, View root, int localFieldCount
      ,com.belrivel.common.view.EmptyView empty
      ,android.widget.ImageView back
      ,android.view.View line
      ,com.google.android.material.tabs.TabLayout tab
      ,android.widget.TextView title
      ,androidx.viewpager.widget.ViewPager vp
      ) {
    super(dataBindingComponent, root, localFieldCount);
    this.empty = empty;
    this.back = back;
    this.tab = tab;
    this.title = title;
    this.vp = vp;
  }
  public abstract void setViewModel(NewsViewModel viewModel);
  public abstract void setPresenter(NewsFragment presenter);
}
