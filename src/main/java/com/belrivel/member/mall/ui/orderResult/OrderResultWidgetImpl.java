/*
 * Shows the order-result screen with two buttons: one goes to the order-detail route and the other
 * to the main index route. Both pass the stored orderId and then finish this activity, so pressing
 * back does not return here.
 */
package com.belrivel.member.mall.ui.orderResult;

import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.mall.MallResources;

public class OrderResultWidgetImpl extends SimpleWidget implements OrderResultWidget {


    /**
     * Set through setOrderId; if that has not run before a button is tapped, null is passed on.
     */
    private String orderId;

    @Override
    public void initView(View v) {
        super.initView(v);
        v.findViewById(MallResources.IdRes.btn_detail).setOnClickListener(v1 -> goToOrderDetail(v1));
        v.findViewById(MallResources.IdRes.btn_buy).setOnClickListener(this::goToHome);
    }

    private void goToHome(View v) {
        ARouter.getInstance().build("/main/index").withCharSequence("orderId", orderId).navigation(activity);
        activity.finish();
    }

    private void goToOrderDetail(View v) {
        ARouter.getInstance().build("/mall/order/detail").withCharSequence("orderId", orderId).navigation(activity);
        activity.finish();
    }

    @Override
    public void setOrderId(String orderNo) {
        this.orderId = orderNo;
    }

    @Override
    public int getLayoutId() {
        // Makes the status bar transparent and turns off light status-bar mode before returning
        // the layout id.
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(activity, false);
        return MallResources.LayoutRes.activity_order_result;
    }
}
