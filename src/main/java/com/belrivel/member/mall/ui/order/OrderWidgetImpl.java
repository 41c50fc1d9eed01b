/*
 * Renders the order as one list: an address header, cart rows, a note footer and a price footer,
 * with the pay amount below. Ticking a row's checkbox marks it for point deduction and recomputes
 * the points needed over all ticked rows. The tick is kept, and the deduction and pay amount
 * updated, only if the balance covers it. Price and submit requests leave as parameter maps
 * through the two subjects. The row status field serves as the tick flag shared by showCartItems,
 * onItemChildClick, calcMaxIntegral and buildItemsParams.
 */
package com.belrivel.member.mall.ui.order;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bg;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.Address;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.utils.ToastUtils;
import com.belrivel.member.mall.R;
import com.belrivel.member.mall.adapter.OrderAdapter;
import com.belrivel.member.mall.ui.cart.PriceFormatter;

import io.a.i.a_2;
import io.a.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderWidgetImpl extends SimpleWidget implements OrderWidget {
    private RecyclerView recyclerView;
    private OrderAdapter adapter;

    /**
     * Numeric order total set by showPrice; the point deduction is subtracted from it. It keeps
     * the last parsed value when parsing fails.
     */
    private float price;

    private ConstraintLayout addressHeader;
    private ConstraintLayout priceFooter;
    private ConstraintLayout noteFooter;
    private EditText noteEdit;

    private TextView payMoneyView;
    private TextView integralMoneyView;

    private Button actionButton;

    /**
     * Point balance from setIntegral. A tick is kept only while the points needed do not exceed
     * it.
     */
    private int availableIntegral;

    /**
     * The activity subscribes to these same objects through totalPriceEvents and submitEvents, so
     * maps given to them via a_ drive the price and submit requests.
     */
    private a_2<Map<String, Object>> totalPriceSubject = a_2.k();
    private a_2<Map<String, Object>> submitSubject = a_2.k();

    /**
     * Builds {items: [...]} with one map per row: itemId, number from count, realPrice as a
     * string, and spendIntegralMax. The maximum is sent only when deductIntegral is true and the
     * row is ticked (status 1), otherwise 0. For example, a ticked row with max 50 sends 50 on
     * submit but 0 in the initial price request.
     */
    private Map<String, Object> buildItemsParams(boolean deductIntegral) {
        Map<String, Object> params = new HashMap<>();

        List<Map<String, Object>> items = new ArrayList<>(adapter.getData().size());

        Map<String, Object> item = new HashMap<>();
        for (CartListResult.Data value : adapter.getData()) {
            item = new HashMap<>();
            item.put("itemId", value.itemId);
            item.put("number", value.count);
            item.put("realPrice", value.realPrice + "");

            if (deductIntegral) {
                item.put("spendIntegralMax", value.status == 1 ? value.spendIntegralMax : 0);
            } else {
                item.put("spendIntegralMax", 0);
            }

            items.add(item);
        }

        params.put("items", items);
        return params;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.cb_select) {
            return;
        }

        CheckBox checkBox = (CheckBox) view;
        if (checkBox.isChecked()) {
            ((CartListResult.Data) adapter.getData().get(position))
                    .status = 1;
        } else {
            ((CartListResult.Data) adapter.getData().get(position))
                    .status = 0;
        }
        // The need is recomputed after the change. For example, with a balance of 120, ticked rows
        // needing 100 plus a new tick needing 30 total 130, so the new tick is reverted, a toast
        // is shown, and the deduction label keeps its earlier value.
        int maxCount = calcMaxIntegral();
        if (availableIntegral >= maxCount) {
            updateIntegralDeduction(maxCount);
        } else {
            ((CartListResult.Data) adapter.getData().get(position)).status = 0;
            ToastUtils.show(activity, "你的积分不足");
        }
        // Adding one skips the address header at adapter position 0, so the refreshed row matches
        // the clicked data index.
        adapter.notifyItemChanged(position + 1);
    }

    /**
     * Freight always shows as zero. An empty price or discount leaves that label's previous text.
     */
    private void updatePriceViews(String price, String discount) {
        TextView totalMoneyView = priceFooter
                .findViewById(R.id.tv_total_money);
        TextView deductionMoneyView = priceFooter
                .findViewById(R.id.tv_integral_money);
        TextView freightChargeView = priceFooter
                .findViewById(R.id.tv_freight_charge);

        freightChargeView.setText("+￥0.00");
        if (!TextUtils.isEmpty(price)) {
            totalMoneyView.setText("+￥" + PriceFormatter.format(price));
        }
        if (!TextUtils.isEmpty(discount)) {
            deductionMoneyView.setText("-￥" + PriceFormatter.format(discount));
        }
    }

    /**
     * The argument is a point count, not money. For example, 150 points deduct 15.0, and with a
     * total of 100 the pay amount becomes 85.0; zero points show -￥0.
     */
    private void updateIntegralDeduction(int price) {
        // 10 points are worth 1 yuan
        float deduction = price * 1.0f / 10.0f;

        // Found once and then kept; it is the same label updatePriceViews writes the discount
        // into.
        if (null == integralMoneyView) {
            // 获取积分抵扣View
            integralMoneyView = priceFooter.findViewById(R.id.tv_integral_money);
        }
        if (price >= 0) {
            integralMoneyView.setText("-￥" + (deduction <= 0 ? "0" : PriceFormatter.format(deduction + "")));
        }

        updatePayMoney((this.price - deduction) + "");
    }

    /**
     * Unlike the initial price request, submission sends each ticked row's deduction plus the
     * trimmed note. The loading indicator stays up until showSubmitResult handles the outcome.
     */
    private void onSubmitClick(View view) {
        Map<String, Object> params = buildItemsParams(true);
        params.put("orderNotes", noteEdit.getText().toString().trim());
        submitSubject.a_(params);
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).showLoading();
        }
    }

    /**
     * Shrinks the pay amount font as the formatted amount grows longer. Up to 5 parts gives 23sp;
     * beyond that it is 20 minus the excess, floored at 12. For example, 8 parts gives 17sp and 13
     * or more give 12sp. parts[1] is read, so split must return at least two entries.
     */
    private void updatePayMoney(String price) {
        String data = PriceFormatter.format(price);
        String[] parts = PriceFormatter.split(data);
        float baseSize;
        if (parts.length <= 5) {
            baseSize = 23;
        } else {
            baseSize = Math.max(12, 20 - (parts.length - 5));
        }
        payMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize);
        String text = String.format(activity.getResources().getString(R.string.mall_cart_pay_money), parts[0], parts[1]);
        payMoneyView.setText(Html.fromHtml(text));
    }

    private void bindListeners() {
        actionButton.setOnClickListener(this::onSubmitClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Sums spendIntegralMax times count over ticked rows with a positive maximum. For example,
     * ticked rows (50, count 2) and (30, count 1) plus an unticked (40, count 1) give 130.
     */
    private int calcMaxIntegral() {
        int result = 0;
        for (CartListResult.Data value : adapter.getData()) {
            if (value.status == 1 && value.spendIntegralMax > 0) {
                result += value.spendIntegralMax * value.count;
            }
        }
        return result;
    }

    @Override
    public void setIntegral(int integral) {
        this.availableIntegral = integral;
    }

    /**
     * The header and footers are inflated without a parent and added in order, so the list reads:
     * address, cart rows, note, then price.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        payMoneyView = rootView.findViewById(R.id.tv_pay_money);
        actionButton = rootView.findViewById(R.id.btn_order_action);
        adapter = new OrderAdapter();
        adapter.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addressHeader = (ConstraintLayout) activity
                .getLayoutInflater()
                .inflate(R.layout.header_layout_address, null, false);
        noteFooter = (ConstraintLayout) activity
                .getLayoutInflater()
                .inflate(R.layout.footer_layout_note, null, false);
        priceFooter = (ConstraintLayout) activity
                .getLayoutInflater()
                .inflate(R.layout.footer_layout_price, null, false);
        adapter.addHeaderView(addressHeader);
        adapter.addFooterView(noteFooter);
        adapter.addFooterView(priceFooter);
        bindListeners();
        noteEdit = (EditText) noteFooter.findViewById(R.id.et_note);

        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof bg) {
            ((bg) animator).a(false);
        }
    }

    @Override
    public void showAddress(Address info) {
        TextView nameView = addressHeader.findViewById(R.id.tv_name);
        TextView phoneView = addressHeader.findViewById(R.id.tv_phone);
        TextView addressView = addressHeader.findViewById(R.id.tv_address);

        nameView.setText(info.dealerName);
        phoneView.setText(info.chargePhone);

        addressView.setText(info.showAddress);
    }

    @Override
    public void showPrice(String price) {
        try {
            this.price = Float.parseFloat(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updatePayMoney(price);
        updatePriceViews(price, "0.00");
    }

    @Override
    public void showSubmitResult(String message, boolean success, String orderId) {
        if (success) {
            com.alibaba.android.arouter.d.a_2.a()
                    .a("/mall/order/result")
                    .withCharSequence("orderId", orderId)
                    .navigation(activity);
            activity.finish();
        } else {
            if (activity instanceof BaseActivity2) {
                ((BaseActivity2) activity).hideLoading();
            }
        }
    }

    @Override
    public void showCartItems(List<CartListResult.Data> data) {
        for (CartListResult.Data item : data) {
            item.status = 0;
        }
        adapter.setNewData(data);
        totalPriceSubject.a_(buildItemsParams(false));
    }

    @Override
    public int getLayoutId() {
        com.blankj.utilcode.util.c_2.a(activity, 0);
        com.blankj.utilcode.util.c_2.b(activity, false);
        return R.layout.activity_order;
    }

    @Override
    public j<Map<String, Object>> totalPriceEvents() {
        return totalPriceSubject;
    }

    @Override
    public j<Map<String, Object>> submitEvents() {
        return submitSubject;
    }
}
