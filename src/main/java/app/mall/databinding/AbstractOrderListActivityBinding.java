/*
 * Abstract data-binding base for the order list screen. It keeps the tab strip, the title bar and
 * the ViewPager passed in by a subclass constructor, and declares the setter for the
 * OrderListViewModel held in mViewModel.
 */
package app.mall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.view.CustomTitle;

public abstract class AbstractOrderListActivityBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final CustomTitle titleBar;
    public final ViewPager viewPager;
    public com.belrivel.member.mall.ui.orderlist.OrderListViewModel mViewModel;

    public AbstractOrderListActivityBinding(Object _bindingComponent,
        View _root, int _localFieldCount,
        com.google.android.material.tabs.TabLayout tabLayout,
        com.belrivel.common.view.CustomTitle titleBar,
        androidx.viewpager.widget.ViewPager viewPager
      ) {
          super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
          }

    /**
     * Left to the concrete binding, which decides which dirty bits a new model raises.
     */
    public abstract void setViewModel(com.belrivel.member.mall.ui.orderlist.OrderListViewModel ViewModel);

}
