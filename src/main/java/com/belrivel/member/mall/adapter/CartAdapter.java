/*
 * Binds cart rows whose type comes from each CartListResult.Data's getItemType. Types 1 and 2 are
 * both registered to the item_cart layout. Only type 1 is filled, with name, count, spec, checkbox
 * state, rounded image, divider and formatted price. Clicks on the delete, minus, add, checkbox
 * and image views are registered as child clicks, which the adapter's child-click listener
 * receives.
 */
package com.belrivel.member.mall.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.blankj.utilcode.util.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.ui.cart.PriceUtils;

public class CartAdapter extends BaseQuickAdapter<CartListResult.Data, BaseViewHolder> {
    /**
     * Loaded from the mall_cart_price string on the first type-1 bind and reused after that; it
     * needs two placeholders for the two price parts.
     */
    private String priceFormat;

    public CartAdapter() {
        super(null);
        // Types are taken from the entity itself rather than from its position.
        setMultiTypeDelegate(new MultiTypeDelegate<CartListResult.Data>() {
            @Override
            protected int getItemType(CartListResult.Data entity) {
                return entity.getItemType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, MallResources.LayoutRes.item_cart)
                .registerItemType(2, MallResources.LayoutRes.item_cart)
        ;
    }

    /**
     * Formats the price with PriceUtils, splits it into at least two parts, puts them into
     * priceFormat's first two placeholders, and renders the result as HTML.
     */
    private Spanned formatPrice(String total) {
        String[] price = PriceUtils.split(PriceUtils.format(total));
        return Html.fromHtml(String.format(priceFormat, price[0], price[1]));
    }

    protected void bindItem(BaseViewHolder helper, CartListResult.Data item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(MallResources.IdRes.tv_name, item.name)
                        .setText(MallResources.IdRes.tv_count, item.count + "")
                        .setText(MallResources.IdRes.tv_spce, item.specName)
                        .setChecked(MallResources.IdRes.cb_select, item.status == 1)
                ;
                SimpleDraweeView iv_icon = (SimpleDraweeView) helper.getView(MallResources.IdRes.iv_icon);
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.a(a_2.a(5));
                // A new hierarchy is built on every bind, so a recycled view never keeps the
                // previous row's hierarchy.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
                hierarchy.setRoundingParams(roundingParams);
                iv_icon.setHierarchy(hierarchy);
                iv_icon.setImageURI(item.mainImage);
                helper.addOnClickListener(MallResources.IdRes.iv_delete)
                        .addOnClickListener(MallResources.IdRes.iv_minus)
                        .addOnClickListener(MallResources.IdRes.iv_add)
                ;
                helper.addOnClickListener(MallResources.IdRes.cb_select);
                helper.addOnClickListener(MallResources.IdRes.iv_icon);
                // The divider is hidden for items flagged gone.
                helper.setVisible(MallResources.IdRes.line, !item.gone);
                // Must come before formatPrice, which reads priceFormat.
                if (TextUtils.isEmpty(priceFormat)) {
                    priceFormat = iv_icon.getResources().getString(MallResources.StringRes.mall_cart_price);
                }
                // The + "" turns realPrice into the string PriceUtils.format takes.
                helper.setText(MallResources.IdRes.tv_price, formatPrice(item.realPrice + ""));
                break;
            // Type-2 rows get nothing bound here.
            case 2:
                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CartListResult.Data item) {
        // convert only delegates, so bindItem is the one place to change row binding.
        bindItem(helper, item);
    }
}
