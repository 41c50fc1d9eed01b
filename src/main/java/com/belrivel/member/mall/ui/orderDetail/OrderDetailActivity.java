/*
 * Shows one order's detail and lets the user act on it. onCreate checks the order id, binds the
 * view model, registers row layouts and attaches listeners. It then asks the view model for the
 * order. The list is rebuilt each time the view model's items change. Order actions report back
 * through actionResult, which this screen turns into opening the cart or closing itself.
 */
package com.belrivel.member.mall.ui.orderDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.OrderDetailResult;

import app.dialog.ConfirmDialog;
import app.base2.ViewModelActivity;
import app.ui.adapter.BaseDataAdapter;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.mall.databinding.AbstractOrderDetailActivityBinding;
import app.order.data.OrderItemData;

@Route(path = "/mall/order/detail")
public class OrderDetailActivity extends ViewModelActivity<OrderDetailViewModel, AbstractOrderDetailActivityBinding> {

    @Autowired(name = "orderId")
    public String orderId;

    /**
     * Set once in onCreate and cleared by the first actionResult callback, so a value that
     * survives recreation is not replayed.
     */
    private boolean skipStaleAction;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read straight from the intent as well as by injection, so it is set even when
        // ARouter injection has not run. A null or empty id shows a toast and closes the screen
        // before any binding or loading.
        orderId = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            showToast("输入参数错误");
            finish();
            return;
        }
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        viewModel.products.observe(this, binding.likeRecycleView.getDataConsumer());
        // Types 2 and 22 match the viewType the view model gives the address header and the
        // itemType it gives the summary row.
        binding.likeRecycleView.addItemType(1, LayoutIds.item_order_detail);
        binding.likeRecycleView.addItemType(2, LayoutIds.header_layout_address_status);
        binding.likeRecycleView.addItemType(22, LayoutIds.footer_layout_price_time);
        binding.titleBar.setRightListener(view -> ARouter.getInstance().build("/mall/cart").navigation(getSelf()));
        viewModel.loadPage(1);
        viewModel.items.observe(this, d -> {
            binding.likeRecycleView.setContentData(d);
        });
        // Loading the detail fills viewModel.detail, which drives items and so the setContentData
        // call above.
        viewModel.loadDetail(orderId);


        binding.likeRecycleView.getLikAcapter().setChildClickListener(new BaseDataAdapter.ItemChildClickListener() {
            @Override
            public <T> void onItemChildClick(RecyclerView.Adapter adapter, View view, T item, int position) {
                // For the summary row the view model puts the contact phone in specification, so
                // the customer-service dialog receives that number.
                if (view.getId() == ViewIds.btn_kf) {
                    if (item instanceof OrderItemData) {
                        OrderItemData d = (OrderItemData) item;
                        showDialog(d.specification);
                    }
                }
            }
        }, ViewIds.btn_kf);
        // Action codes come from OrderDetailViewModel: "3" opens the cart, "2" closes this screen,
        // and "1" keeps it open because the view model reloads the detail itself.
        // A value already held when the screen is recreated was handled before, so it is skipped once.
        skipStaleAction = viewModel.actionResult.getValue() != null;
        viewModel.actionResult.observe(this, action -> {
            if (skipStaleAction) {
                skipStaleAction = false;
                return;
            }
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("3")) {
                    //重新购买
                    ARouter.getInstance().build("/mall/cart").navigation(getSelf());
                } else if (action.equals("2")) {
                    finish();
                } else if (action.equals("1")) {
                    // nothing more to do
                }
            }
        });
        // Rows that are order items open the commodity screen for their itemId. Other rows, such
        // as the header and the summary, do nothing.
        binding.likeRecycleView.getLikAcapter().setItemClickListener(new BaseDataAdapter.ItemClickListener() {
            @Override
            public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {
                if (item instanceof OrderDetailResult.Item) {
                    ARouter.getInstance().build("/mall/commodity/detail").withString("itemId", ((OrderDetailResult.Item) item).itemId).navigation(getSelf());
                }
            }
        });
    }


    /**
     * Forwards the given text to ConfirmDialog's customer-service dialog on this activity's
     * fragment manager.
     */
    public void showDialog(String name) {
        ConfirmDialog.showCustomerService(getSupportFragmentManager(), name);
    }
}
