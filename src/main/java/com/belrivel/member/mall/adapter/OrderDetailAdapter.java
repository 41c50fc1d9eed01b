/*
 * Binds each OrderDetailResult.Item to the item_order_detail layout: name, labelled quantity from
 * number, spec with its localized key, a rounded image, the divider and a price built from the
 * mall_cart_price template. Nothing is made clickable.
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
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.ui.cart.PriceUtils;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailResult.Item, BaseViewHolder> {
    /**
     * Loaded on the first bind and reused; it needs two placeholders for the split price.
     */
    private String priceFormat;

    public OrderDetailAdapter() {
        super(MallResources.LayoutRes.item_order_detail);
    }


    /**
     * Splits the PriceUtils-formatted price into two parts for the template's two placeholders and
     * renders the result as HTML.
     */
    private Spanned formatPrice(String total) {
        String[] price = PriceUtils.split(PriceUtils.format(total));
        return Html.fromHtml(String.format(priceFormat, price[0], price[1]));
    }

    protected void bindItem(BaseViewHolder helper, OrderDetailResult.Item item) {
        TextView tv_name = (TextView) helper.getView(MallResources.IdRes.tv_name);
        // The spec key is read from resources on every bind, unlike the cached price template.
        String item_spec_key = tv_name.getResources().getString(MallResources.StringRes.mall_item_spec_key);
        // Must run before formatPrice on the last line of this method.
        if (TextUtils.isEmpty(priceFormat)) {
            priceFormat = tv_name.getResources().getString(MallResources.StringRes.mall_cart_price);
        }
        helper.setText(MallResources.IdRes.tv_name, item.name)
                .setText(MallResources.IdRes.tv_count, "数量：" + item.number)
                .setText(MallResources.IdRes.tv_spce, item_spec_key + item.specName)
        ;
        SimpleDraweeView iv_icon = (SimpleDraweeView) helper.getView(MallResources.IdRes.iv_icon);
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.a(a_2.a(5));
        // A fresh hierarchy per bind replaces whatever a recycled view held.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        iv_icon.setHierarchy(hierarchy);
        iv_icon.setImageURI(item.mainImage);
        // Rows flagged gone hide their divider.
        helper.setVisible(MallResources.IdRes.line, !item.gone);
        helper.setText(MallResources.IdRes.tv_price, formatPrice(item.realPrice + ""));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResult.Item item) {
        bindItem(helper, item);
    }
}
