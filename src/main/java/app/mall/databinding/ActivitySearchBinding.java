/*
 * Holds direct references to the views of a search screen: history and hot keyword flows, a clear
 * icon, a three-button sort group, a result list inside a refresh layout, a title bar, empty and
 * count texts and a divider. It also holds the view model and activity the layout binds against. A
 * subclass must implement the two abstract setters, and both variables stay null until they are
 * called.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.search.SearchActivity;
import com.belrivel.member.mall.ui.search.SearchViewModel;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  public final FlowLayout historyFlow;

  public final FlowLayout hotFlow;

  public final ImageView clearIcon;

  public final RadioButton firstRadio;

  public final RadioGroup sortGroup;

  public final RadioButton secondRadio;

  public final RadioButton thirdRadio;

  public final RecyclerView resultList;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Not final, so setViewModel can replace it after construction.
   */
  public SearchViewModel viewModel;

  public SearchActivity activity;

  public final CustomTitle titleBar;

  public final TextView emptyText;

  public final TextView countText;

  public final View divider;

  /**
   * Every view arrives already found, so this constructor only stores them and hands the binding
   * component, root and field count unchanged to ViewDataBinding. viewModel and activity are not
   * parameters and start null.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout historyFlow, FlowLayout hotFlow, ImageView clearIcon, RadioButton firstRadio,
      RadioGroup sortGroup, RadioButton secondRadio, RadioButton thirdRadio,
      RecyclerView resultList, SmartRefreshLayout refreshLayout, CustomTitle titleBar,
      TextView emptyText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyFlow = historyFlow;
    this.hotFlow = hotFlow;
    this.clearIcon = clearIcon;
    this.firstRadio = firstRadio;
    this.sortGroup = sortGroup;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

  public abstract void setActivity(SearchActivity activity);
}
