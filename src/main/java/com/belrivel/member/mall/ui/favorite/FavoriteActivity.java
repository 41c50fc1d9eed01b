/*
 * Lists the user's favorite products with checkboxes, so the user can select some or all of them,
 * add the selection to the cart, delete it after confirming, or tap a product to open its detail
 * page. The activity connects layout events to FavoriteViewModel. It observes displayList to fill
 * likeList, forwards checkbox and check-all taps to the view model's updateSelection, and reads
 * selectedItems before either action. Favorites are loaded in onCreate, on pull-to-refresh and on
 * each later resume, in every case through loadFavorites.
 */
package com.belrivel.member.mall.ui.favorite;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.ProductEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.ConfirmDialog;
import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import com.shop.modules.mall.R;
import app.mall.databinding.FavoriteBaseBinding;

@Route(path = "/mall/favorite")
public class FavoriteActivity extends RefreshListActivity<FavoriteViewModel, FavoriteBaseBinding> implements BaseDataAdapter.ItemClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // products and loadPage(1) come from the inherited view model and feed likeList's own data
        // consumer, apart from the favorites that arrive below through displayList.
        viewModel.products.observe(this, binding.likeList.getDataConsumer());
        viewModel.loadPage(1);

        binding.titleBar.setRightListener(view -> {
            navigate("/mall/cart");
        });
        binding.likeList.addItemType(1, R.layout.item_fav);
        viewModel.displayList.observe(this, items -> {
            binding.likeList.setContentData(items);
        });
        // Only pull-to-refresh is enabled, because loadFavorites fetches the whole list in one
        // request and has no further pages to load.
        binding.refreshLayout.setEnableLoadMore(false).setOnRefreshListener(refreshLayout -> {
            viewModel.loadFavorites();
        });

        viewModel.loadFavorites();
        binding.likeList.setEmptyViewAt("", R.drawable.empty_fav);

        // Registering cb_select as a child view id sends taps on the checkbox to the child
        // listener, which recomputes the selection.
        BaseDataAdapter likeAdapter = binding.likeList.getLikAcapter();
        likeAdapter.setChildClickListener(new BaseDataAdapter.ItemChildClickListener() {
            @Override
            public <T> void onItemChildPreClick(RecyclerView.Adapter adapter, View childView, T itemData, int position) {
                if (childView.getId() == R.id.cb_select) {
                    updateSelection(position);
                }
            }

            @Override
            public <T> void onItemChildClick(RecyclerView.Adapter adapter, View childView, T itemData, int position) {
            }
        }, R.id.cb_select);

        likeAdapter.setItemClickListener(this);
    }

    /**
     * Passing false, false changes no item's status. It only rebuilds selectedItems and allChecked
     * from the status flags the items already carry.
     */
    public final void updateSelection(int position) {
        viewModel.updateSelection(false, false);
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, data, position);
    }

    /**
     * For product entries the pre-click opens the detail route with the product's itemId. Any
     * other data type does nothing here.
     */
    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        if (data instanceof ProductEntity) {
            ARouter.getInstance().build("/mall/commodity/detail")
                    .withString("itemId", ((ProductEntity) data).itemId)
                    .navigation(getSelf());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because onCreate has just called loadFavorites. Each later
        // return to the screen loads the list again.
        if (!firstResume) {
            viewModel.loadFavorites();
        }
    }

    public void addSelectedToCart() {
        // A second tap within 500 ms stops here, before the selection is checked.
        if (isFastClick()) {
            return;
        }
        // An empty selection shows an error asking the user to choose items to add instead of
        // sending a request.
        if (viewModel.selectedItems.size2() > 0) {
            viewModel.addToCart();
        } else {
            showError("请选择要加入购物车的商品");
        }
    }

    public void onCheckAllChanged() {
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"checkAll:" + binding.selectAllCheck.isChecked()});
        // With changeAll set to true, the check-all box's state is written onto every item's
        // status. The view model then re-emits displayList so the rows redraw.
        viewModel.updateSelection(true, binding.selectAllCheck.isChecked());
    }

    public void deleteSelected() {
        if (isFastClick()) {
            return;
        }

        // Deletion runs only after the user confirms in the dialog. With nothing selected, an
        // error asks the user to choose items to delete.
        if (viewModel.selectedItems.size2() > 0) {
            ConfirmDialog.showConfirmOn(getSupportFragmentManager(), () -> {
                viewModel.deleteItems();
            }, "您确定要删除吗?");
        } else {
            showError("请选择要删除的商品");
        }
    }
}
