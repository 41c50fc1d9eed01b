/*
 * Binds each CartListResult.Data to the item_order layout. It shows name, a labelled count, the
 * spec with its localized key, the checkbox, a rounded image, the divider and the price. It adds a
 * points line built from spendIntegralMax times count. The price template and both points
 * templates are loaded together on the first bind and reused after that. Only the checkbox is
 * registered for child clicks.
 */
package com.belrivel.member.mall.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.ui.cart.PriceUtils;

public class OrderAdapter extends BaseQuickAdapter<CartListResult.Data, BaseViewHolder> {
    private String priceFormat;
    /**
     * Same wording as integralFormat, but with both numbers wrapped in coloured font tags; used
     * for rows whose status is 1.
     */
    private String integralHtmlFormat;
    private String integralFormat;

    public OrderAdapter() {
        super(MallResources.LayoutRes.item_order);
    }

    /**
     * The second value is the first divided by 10 as a float, so 90 points shows as 90 and 9.0.
     */
    private Spanned formatIntegral(int total, boolean usedIntegral) {
        return Html.fromHtml(String.format(usedIntegral ? integralHtmlFormat : integralFormat, "" + total, total * 1.0f / 10));
    }

    private Spanned formatPrice(String total) {
        String[] price = PriceUtils.split(PriceUtils.format(total));
        return Html.fromHtml(String.format(priceFormat, price[0], price[1]));
    }

    protected void bindItem(BaseViewHolder helper, CartListResult.Data item) {

        TextView tv_name = (TextView) helper.getView(MallResources.IdRes.tv_name);
        String item_spec_key = tv_name.getResources().getString(MallResources.StringRes.mall_item_spec_key);
        if (TextUtils.isEmpty(priceFormat)) {
            priceFormat = tv_name.getResources().getString(MallResources.StringRes.mall_cart_price);
            // Set in the same branch as priceFormat, so all three templates are ready after the
            // first bind.
            integralHtmlFormat = "使用<font color='#FF6E00'>%1s</font>积分，可抵扣<font color='#FF6E00'>%2s</font>元";
            integralFormat = "使用%1s积分，可抵扣%2s元";
        }

        helper.setText(MallResources.IdRes.tv_name, item.name)
                .setText(MallResources.IdRes.tv_count, "数量：" + item.count)
                .setText(MallResources.IdRes.tv_spce, item_spec_key + item.specName)
                .setChecked(MallResources.IdRes.cb_select, item.status == 1)
        ;
        SimpleDraweeView iv_icon = (SimpleDraweeView) helper.getView(MallResources.IdRes.iv_icon);
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.a(a_2.a(5));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        iv_icon.setHierarchy(hierarchy);
        iv_icon.setImageURI(item.mainImage);
        helper.setVisible(MallResources.IdRes.line, !item.gone);
        helper.addOnClickListener(MallResources.IdRes.cb_select);
        helper.setText(MallResources.IdRes.tv_price, formatPrice(item.realPrice + ""));
        // Example: spendIntegralMax 30 and count 3 give total 90. A row with status 1, the same
        // test that checks the box, uses the highlighted template.
        helper.setText(MallResources.IdRes.tv_integral_value, formatIntegral(item.spendIntegralMax * item.count, item.status == 1));

    }

    @Override
    protected void convert(BaseViewHolder helper, CartListResult.Data item) {
        bindItem(helper, item);
    }
}
