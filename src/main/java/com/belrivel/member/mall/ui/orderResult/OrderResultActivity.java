/*
 * Shown after an order is placed. It offers two ways on: to the placed order, or to the main
 * screen. Each way closes this screen after navigating.
 */
package com.belrivel.member.mall.ui.orderResult;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.base2.ViewModelActivity;
import mall.module.LayoutIds;
import app.mall.databinding.OrderResultBindingBase;
import app.core.viewmodel.AppViewModel;

import java.util.List;

@Route(path = "/mall/order/result")
public class OrderResultActivity extends ViewModelActivity<AppViewModel, OrderResultBindingBase> {
    public List<String> orderIds;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_order_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids come as a string list under "orderId", the same key OrderCreateActivity uses.
        // The value may be null.
        orderIds = getIntent().getStringArrayListExtra("orderId");
      binding.setResultInfo(viewModel);


        binding.setActivity(this);
    }

    /**
     * Exactly one id opens that order's detail. A null list, an empty list or several ids open the
     * order list instead.
     */
    public void navigateNext() {
        if (orderIds != null && orderIds.size() == 1) {
            ARouter.getInstance().build("/mall/order/detail")
                    .withString("orderId", orderIds.get(0)).navigation(getSelf());
            finish();
        } else {
            ARouter.getInstance().build("/mall/order/list").navigation(getSelf());
            finish();
        }
    }

    /**
     * Opens the main screen with its tab extra set to 2.
     */
    public void goToMainTab() {
        ARouter.getInstance().build("/main/index").withInt("tab", 2).navigation(getSelf());
        finish();
    }
}
