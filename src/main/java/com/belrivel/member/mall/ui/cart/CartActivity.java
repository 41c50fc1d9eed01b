/*
 * Shows the shopping cart list and turns row taps into count changes, selection changes, deletes
 * and order checks, keeping the cart state itself in CartViewModel. The view model's displayItems
 * feeds the list, and its LiveData fields drive the totals and buttons through data binding, since
 * both the activity and the view model are set on the binding. Row edits change the CartItem in
 * place, then notifyItemAt recomputes the selection totals before redrawing the row. Placing an
 * order takes two steps: placeOrder asks the view model to check the cart, and the checkResult
 * observer either routes to order creation or shows a failure dialog.
 */
package com.belrivel.member.mall.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.mall.dialog.CartInputConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.ConfirmDialog;
import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import app.ui.adapter.PriceUtils;
import mall.module.AppDrawable;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.mall.databinding.CartViewBinding;
import common.util.Logger;

import java.util.ArrayList;

@Route(path = "/mall/cart")
public class CartActivity extends RefreshListActivity<CartViewModel, CartViewBinding> implements BaseDataAdapter.ItemClickListener {
    /**
     * Lets onResume skip the cart reload on the first resume, because onCreate has already called
     * loadCart.
     */
    public boolean firstResume = true;

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int pos) {
        if (item instanceof CartListResult.CartItem) {
            ARouter.getInstance().build("/mall/commodity/detail")
                    .withString("itemId", ((CartListResult.CartItem) item).itemId)
                    .navigation(getSelf());
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_cart;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getStringArrayListExtra("selectList");

        binding.setActivity(this);
        binding.setViewModel(viewModel);
        viewModel.editMode.setValue(false);
        viewModel.products.observe(this, binding.likeList.getDataConsumer());
        viewModel.loadPage(1);
        // Toggles edit mode. The title text is swapped first, based on the old value, so it shows
        // the label for the mode being entered. Leaving edit mode recomputes the selection, which
        // drops selected out-of-stock items, and then redraws every row.
        binding.titleBar.setRightListener(v -> {
            if (viewModel.editMode.getValue()) {
                binding.titleBar.setRightText("编辑", null);
            } else {
                binding.titleBar.setRightText("完成", null);
            }
            viewModel.editMode.setValue(!viewModel.editMode.getValue());
            if (!viewModel.editMode.getValue()) {
                viewModel.updateSelection(false, false);
                binding.likeList.getLikAcapter().notifyDataSetChanged();
            }
        });
        // Rows of item type 1 use the cart item layout.
        binding.likeList.addItemType(1, LayoutIds.item_cart);
        viewModel.displayItems.observe(this, data -> {
            binding.likeList.setContentData(data);
        });
        // Paging is turned off, and a pull-to-refresh reloads the whole cart in one request.
        binding.refreshLayout.setEnableLoadMore(false)
                .setOnRefreshListener(refreshLayout -> {
                    viewModel.loadCart();
                });
        viewModel.loadCart();
        binding.likeList.setEmptyViewAt("", AppDrawable.empty_cart);
        BaseDataAdapter adapter = binding.likeList.getLikAcapter();
        adapter.setChildClickListener(new BaseDataAdapter.ItemChildClickListener() {
            @Override
            public <T> void onItemChildPreClick(RecyclerView.Adapter adapter, View view, T object, int position) {
                if (!(object instanceof CartListResult.CartItem)) {
                    return;
                }
                CartListResult.CartItem item = (CartListResult.CartItem) object;
                // Plus and minus go through changeCount, which updates the row at once and then
                // sends the new count to the server.
                if (view.getId() == ViewIds.iv_add) {
                    changeCount(true, position, item);
                } else if (view.getId() == ViewIds.iv_minus) {
                    changeCount(false, position, item);
                } else if (view.getId() == ViewIds.iv_delete) {
                    // Returns early when isFastClick reports a fast repeat, so a burst of taps
                    // does not stack several delete dialogs.
                    if (isFastClick()) {
                        return;
                    }
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.setMessage("确认删除此款商品？");
                    dialog.setConfirmListener(() -> {
                    });
                    dialog.show(getSupportFragmentManager(), "dialog-del");
                } else if (view.getId() == ViewIds.cb_select) {
                    // out-of-stock items cannot be selected unless in edit mode
                    if (item.occupiedInventory == 0 && ((CheckBox) view).isChecked() && !viewModel.editMode.getValue()) {
                        item.status = 0;
                        ConfirmDialog.showConfirmTextOn(getSupportFragmentManager(), null, "抱歉,此商品暂时缺货,\r\n无法下单,请重新选购~", "我知道了");
                    } else {
                        if (((CheckBox) view).isChecked()) {
                            item.status = 1;
                        } else {
                            item.status = 0;
                        }
                        Logger.log(new Object[]{"---:" + item.status});
                    }
                    // Recomputes the totals and the selection from every item's status, then
                    // redraws only this row.
                    notifyItemAt(position);
                } else if (view.getId() == ViewIds.tv_count) {
                    if (isFastClick()) {
                        return;
                    }
                    // The count dialog opens with the current count; the value it confirms is
                    // written into the item, and the totals are then recomputed.
                    CartInputConfirmDialog dialog = new CartInputConfirmDialog();
                    dialog.setArgs(item.id, item.itemId);
                    dialog.setConfirmListener((dialog0, count) -> {
                        item.count = count;
                        notifyItemAt(position);
                    });
                    dialog.setDefaultText("" + item.count);
                    dialog.show(getSupportFragmentManager(), "dialog-input");
                }
            }

            @Override
            public <T> void onItemChildClick(RecyclerView.Adapter adapter, View view, T object, int position) {
            }
        },
                ViewIds.cb_select,
                ViewIds.iv_add,
                ViewIds.iv_minus,
                ViewIds.iv_delete,
                ViewIds.tv_count
        );
        adapter.setItemClickListener(this);
        // Fires after checkCart. The loading indicator and the order button are restored first,
        // whatever the result, and a null result, posted when the request fails, stops there.
        viewModel.checkResult.observe(this, checkResult -> {
            dismissLoading();
            binding.editButton.setEnabled(true);
            // 这里跳转创建订单
            if (checkResult != null) {
                // Result 1 passes the selected items and the formatted total price on to order
                // creation; 2, 3 and 4 each map to a stock message, and any other value shows the
                // failure dialog with an empty message.
                if (checkResult.datas == 1) {
                    ARouter.getInstance().build("/mall/order/add")
                            .withParcelableArrayList("list", (ArrayList) viewModel.selectedItems.getValue())
                            .withCharSequence("price", PriceUtils.formatPrice("" + viewModel.totalPrice.getValue()))
                            .navigation(getSelf());
                } else {
                    String msg = "";
                    if (checkResult.datas == 4) {
                        msg = "下单失败,购物车中有\r\n缺货商品,请重新提交~";
                    } else if(checkResult.datas == 3){
                        msg = "抱歉,此商品暂时缺货,\r\n无法下单,请重新选购~";
                    } else if(checkResult.datas == 2){
                        msg = "购物车中商品库存不足!";
                    }
                    ConfirmDialog.showTitleOn(getSupportFragmentManager(), null, msg, "下单失败");
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntent().getStringArrayListExtra("selectList");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume refreshes user info through the RefreshUserInfo service; every later
        // resume reloads the cart.
        if (firstResume) {
            firstResume = false;
            ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        } else {
            viewModel.loadCart();
        }
    }

    /**
     * Bound to the select-all box: sets every item's status from the box's current state, and
     * updateSelection then reposts the list so it is redrawn.
     */
    public void selectAll() {
        viewModel.updateSelection(true, binding.selectAllBox.isChecked());
    }

    /**
     * Delete and favorite both require at least one selected item; deletion asks for confirmation
     * first, while favoriting runs at once.
     */
    public void deleteSelected() {
        if (viewModel.selectedCount.getValue() > 0) {
            ConfirmDialog.showConfirmOn(getSupportFragmentManager(), () -> {
                viewModel.removeSelected();
            }, "您确定要删除吗?");
        } else {
            showToast("请选择要删除的商品");
        }
    }

    public void favoriteSelected() {
        if (viewModel.selectedCount.getValue() > 0) {
            viewModel.addSelectedToFavorites();
        } else {
            showToast("请选择要收藏的商品");
        }
    }

    /**
     * Disables the order button while the check runs; the checkResult observer enables it again.
     */
    public void placeOrder() {
        if (viewModel.selectedCount.getValue() > 0) {
            showLoading();
            viewModel.checkCart();
            binding.editButton.setEnabled(false);
        } else {
            showToast("请选择下单商品");
        }
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T object, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, object, position);
    }

    /**
     * Runs after any in-place change to an item, so selectedItems, totalPrice and selectedCount
     * match the list before the row is redrawn.
     */
    private void notifyItemAt(int pos) {
        viewModel.updateSelection(false, false);
        binding.likeList.getLikAcapter().notifyItemChanged(pos);
    }

    private void changeCount(boolean add, int position, CartListResult.CartItem item) {
        // A decrement from 1 is refused with a toast, so these buttons never bring the count below
        // 1; for example, minus at count 1 leaves 1, and minus at count 3 gives 2.
        if (!add && item.count == 1) {
            showToast("商品数量不能小于零");
            return;
        }
        int newCount = (add) ? (item.count + 1) : (item.count - 1);
        int oldCount = item.count;
        updateCount(position, item, newCount, oldCount);
    }

    /**
     * Updates optimistically: the item and its row change first, then the server call is made. On
     * failure the view model reloads the cart, which brings back the server's count.
     */
    private void updateCount(int position, CartListResult.CartItem item, int newCount, int oldCount) {
        item.count = newCount;
        notifyItemAt(position);
        viewModel.updateProductCount(position, item, newCount, oldCount);
    }
}
