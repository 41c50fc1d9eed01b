/*
 * Abstract binding base for the favorites screen: it holds the delete and settle buttons, the
 * select-all checkbox, the list, the refresh layout and the title bar, plus the FavoriteViewModel
 * and FavoriteActivity variables. FavoriteBinding fills these through the constructor and
 * implements setViewModel and setActivity, which store the variables and schedule a rebind.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.favorite.FavoriteActivity;
import com.belrivel.member.mall.ui.favorite.FavoriteViewModel;
import com.belrivel.member.mall.view.LikeRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FavoriteBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button settleButton;
    @NonNull
    public final CheckBox selectAllCheck;
    @NonNull
    public final LikeRecycleView likeList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CustomTitle titleBar;
    /**
     * Read by FavoriteBinding.executeBindings for the checkbox state and the title count; it stays
     * null until setViewModel runs.
     */
    public FavoriteViewModel viewModel;
    /**
     * Read when a button is clicked to pick the action; while it is null, clicks do nothing.
     */
    public FavoriteActivity activity;

    public FavoriteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button deleteButton, Button settleButton, CheckBox selectAllCheck, LinearLayout llCartBottomAction
        , LikeRecycleView likeList, SmartRefreshLayout refreshLayout, CustomTitle titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.settleButton = settleButton;
        this.selectAllCheck = selectAllCheck;
        this.likeList = likeList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

    public abstract void setActivity(@Nullable FavoriteActivity activity);

}
