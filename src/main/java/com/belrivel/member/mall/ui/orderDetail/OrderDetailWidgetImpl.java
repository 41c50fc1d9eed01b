/*
 * Renders one order in a RecyclerView that lists its items, with a status header and three footers
 * (order info, address and prices) attached to the adapter. initView builds all of these, and
 * every show method later looks up child views inside them, so initView must run first.
 * showOrderDetail fans the order data out to the header, the footers, the pay-money text and the
 * item list. showAddress fills only the address footer. A customer-service link in the order-info
 * footer opens a confirm dialog that launches the phone dialer.
 */
package com.belrivel.member.mall.ui.orderDetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.c_2;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.dialog.CallServiceDialog;
import com.belrivel.member.mall.adapter.OrderDetailAdapter;
import com.belrivel.member.mall.ui.cart.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailWidgetImpl extends SimpleWidget implements OrderDetailWidget {

    private RecyclerView orderRecyclerView;
    private TextView payMoneyText;
    private Button actionButton;

    private LinearLayout statusHeader;
    private ConstraintLayout addressFooter;
    private ConstraintLayout orderInfoFooter;
    private ConstraintLayout priceFooter;

    private OrderDetailAdapter adapter;

    @Override
    public void initView(View v) {
        super.initView(v);

        orderRecyclerView = v.findViewById(MallResources.IdRes.recyclerView);
        payMoneyText = v.findViewById(MallResources.IdRes.tv_pay_money);
        actionButton = v.findViewById(MallResources.IdRes.btn_order_action);

        // Load-more is off because the full item list is set in one step in showOrderDetail.
        adapter = new OrderDetailAdapter();
        adapter.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        orderRecyclerView.setLayoutManager(layoutManager);
        orderRecyclerView.setAdapter(adapter);

        // These are inflated with no parent and handed to the adapter below. The fields are kept
        // so later show methods can find the child views inside them.
        statusHeader = (LinearLayout) activity.getLayoutInflater().inflate(MallResources.LayoutRes.header_layout_order_status, null, false);
        addressFooter = (ConstraintLayout) activity.getLayoutInflater().inflate(MallResources.LayoutRes.footer_layout_address, null, false);
        orderInfoFooter = (ConstraintLayout) activity.getLayoutInflater().inflate(MallResources.LayoutRes.footer_layout_order_info, null, false);
        priceFooter = (ConstraintLayout) activity.getLayoutInflater().inflate(MallResources.LayoutRes.footer_layout_price, null, false);

        adapter.addHeaderView(statusHeader);
        adapter.addFooterView(orderInfoFooter);
        adapter.addFooterView(addressFooter);
        adapter.addFooterView(priceFooter);

        // This needs orderInfoFooter, so it must come after the inflation above.
        setServiceClickListener();
    }

    @Override
    public void showAddress(Address address) {
        showAddressInfo(address.chargePhone, address.address, address.dealerName);
    }

    @Override
    public void showOrderDetail(OrderDetailResult.Data data) {
        showOrderStatus(data.status);
        // A negative freight charge is shown as zero, e.g. -5.0 becomes 0; other values pass
        // through unchanged.
        showPrices(data.totalAmount, data.deductionIntegral, data.freightCharge<0?0:data.freightCharge);
        // Concatenation gives the double's default text, e.g. 12.5 becomes "12.5", before it is
        // formatted.
        showPayMoney("" + data.realTotalAmount);
        showOrderInfo(data.number, data.createdDate);

        // Items are set last, after the header and footers are filled.
        adapter.setNewData(data.items);
    }

    private void showPrices(double totalAmount, double deductionIntegral, double freightCharge) {
        TextView txtPriceTotal = priceFooter.findViewById(MallResources.IdRes.tv_total_money);
        TextView txtDeduction = priceFooter.findViewById(MallResources.IdRes.tv_integral_money);
        TextView txtFreightCharge = priceFooter.findViewById(MallResources.IdRes.tv_freight_charge);

        txtPriceTotal.setText("+￥" + PriceFormatter.formatPrice("" + totalAmount));
        // The deduction value is divided by 10 before formatting, e.g. 150 is shown as -￥ followed
        // by the formatted 15.0.
        txtDeduction.setText("-￥" + PriceFormatter.formatPrice("" + (deductionIntegral * 1.0 / 10)));
        txtFreightCharge.setText("+￥" + PriceFormatter.formatPrice("" + freightCharge));
    }

    private void showOrderStatus(int status) {
        ImageView imgStatus = statusHeader.findViewById(MallResources.IdRes.iv_order_status);
        // OrderStatusHelper maps the status code to both the icon resource and the label text.
        Drawable drawableStatus = imgStatus.getResources().getDrawable(OrderStatusHelper.getStatusIcon(status));
        imgStatus.setImageDrawable(drawableStatus);
        TextView txtNoPayOrderStatus = statusHeader.findViewById(MallResources.IdRes.tv_order_status);
        txtNoPayOrderStatus.setText(OrderStatusHelper.getStatusText(status));

    }

    private void showPayMoney(String realTotalAmount) {
        // Text size depends on how many parts splitPrice returns. Up to 5 parts gives 23sp; more
        // gives 20 minus the excess, with a floor of 12. For example, 8 parts gives 17sp and 20
        // parts gives 12sp.
        String[] arrStr = PriceFormatter.splitPrice(PriceFormatter.formatPrice(realTotalAmount));
        // Shrink the text as the amount gets longer
        if(arrStr.length<=5) payMoneyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        else payMoneyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(12, 20 - (arrStr.length - 5)));
        // Only the first two parts fill the string resource, so splitPrice must return at least
        // two; the result is rendered as HTML.
        String payMoney = String.format(activity.getResources().getString(MallResources.StringRes.mall_cart_pay_money), arrStr[0], arrStr[1]);
        payMoneyText.setText(Html.fromHtml(payMoney));
    }

    private void showOrderInfo(String orderNo, String orderTime) {
        TextView txtOrderNo = orderInfoFooter.findViewById(MallResources.IdRes.tv_order_no);
        TextView txtOrderTime = orderInfoFooter.findViewById(MallResources.IdRes.tv_order_time);

        txtOrderNo.setText(orderNo);

        // orderTime is read as epoch milliseconds and shown in the device's default time zone. Any
        // failure, including a null or non-numeric value, falls back to showing the raw string.
        try {
            long timeMilis = Long.parseLong(orderTime);
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(timeMilis);
            txtOrderTime.setText(ft.format(date));
        } catch (Exception e) {
            txtOrderTime.setText(orderTime);
        }

    }

    private void showAddressInfo(String chargePhone, String address, String dealerName) {
        TextView txtChargerName = addressFooter.findViewById(MallResources.IdRes.tv_name);
        TextView txtCharge = addressFooter.findViewById(MallResources.IdRes.tv_phone);
        TextView txtAddress = addressFooter.findViewById(MallResources.IdRes.tv_address);

        txtChargerName.setText(dealerName);
        txtCharge.setText(chargePhone);
        txtAddress.setText(address);
    }

    private void onServiceClick(View v) {
        // Confirming the dialog calls callService; the cancel button lets the user back out
        // without dialing.
        new CallServiceDialog().setMessage("400 555 0100").setShowCancel(true).setConfirmText("呼叫").setOnConfirmListener(this::callService).show(activity.getSupportFragmentManager(), "dialog");
    }

    private void setServiceClickListener() {
        orderInfoFooter.findViewById(MallResources.IdRes.ll_kufu).setOnClickListener(v -> onServiceClick(v));
    }

    private void callService() {
        Uri telUri = Uri.parse("tel:4005550100");
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        c_2.a(activity, Color.TRANSPARENT);
        c_2.b(activity, false);
        return MallResources.LayoutRes.activity_order_detail;
    }
}
