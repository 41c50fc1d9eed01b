/*
 * Abstract binding for a search screen. It keeps the history tag layout, search button, result
 * list, refresh layout, title bar and empty-state text handed in by SearchBindingImpl. It also
 * holds the view model and activity variables, which that subclass stores through the abstract
 * setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.search.SearchActivity;
import com.belrivel.member.news.search.SearchViewModel;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchBinding extends ViewDataBinding {

  /**
   * Source of the result list and history-visibility LiveData read during binding.
   */
  public SearchViewModel mViewModel;

  public SearchActivity mActivity;

  public final FlowLayout tagsLayout;

  public final ImageView searchButton;

  public final RecyclerView resultList;

  public final SmartRefreshLayout refreshLayout;

  public final CustomTitle title;

  public final TextView emptyText;

  /**
   * Views come already cast from the subclass's bindings array; SearchBindingImpl passes 2 as
   * _localFieldCount.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout tagsLayout, ImageView searchButton, RecyclerView resultList,
      SmartRefreshLayout refreshLayout, CustomTitle title, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsLayout = tagsLayout;
    this.searchButton = searchButton;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.emptyText = emptyText;
  }

  public abstract void setActivity(SearchActivity Activity);

  public abstract void setViewModel(SearchViewModel ViewModel);
}
