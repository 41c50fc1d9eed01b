/*
 * Abstract base for the cart screen binding. It keeps the cart's resolved views as final fields
 * and declares the viewModel and activity variables, whose setters a concrete subclass implements.
 * The views arrive already resolved through the constructor, so the subclass only has to map its
 * binding slots to these parameters.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.cart.CartActivity;
import com.belrivel.member.mall.ui.cart.CartViewModel;
import com.belrivel.member.mall.view.LikeRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CartViewBinding extends ViewDataBinding {

    public final Button deleteButton;
    public final Button settleButton;
    public final Button editButton;
    public final CheckBox selectAllBox;
    public final LikeRecycleView likeList;
    public final SmartRefreshLayout refreshLayout;
    public final CustomTitle titleBar;
    public final TextView totalText;
    //variables
    public CartViewModel viewModel;
    public CartActivity activity;
    public CartViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button deleteButton
        , Button settleButton
        , Button editButton
        , CheckBox selectAllBox
        , LinearLayout rootLayout
        , LikeRecycleView likeList
        , SmartRefreshLayout refreshLayout
        , CustomTitle titleBar
        , TextView totalText
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.settleButton = settleButton;
        this.editButton = editButton;
        this.selectAllBox = selectAllBox;
        this.likeList = likeList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.totalText = totalText;
    }
    public abstract   void setViewModel(CartViewModel ViewModel);

    public abstract   void setActivity(CartActivity Activity);
}
