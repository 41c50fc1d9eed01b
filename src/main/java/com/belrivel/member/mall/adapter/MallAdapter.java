/*
 * Binds product entries into the mall item layout. Each row gets an image, a name, an
 * HTML-formatted price, and a recommendation badge.
 */
package com.belrivel.member.mall.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ProductEntity;

import mall.module.AppString;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.ui.cart.PriceFormatter;

public class MallAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    /**
     * Loaded from resources on the first bind and reused after that.
     */
    public String priceFormat;

    public MallAdapter() {
        super(LayoutIds.mall_item_home);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductEntity item) {
        SimpleDraweeView sdvBanner = (SimpleDraweeView) helper.itemView.findViewById(ViewIds.icon_sdv);
        // The view's resources supply the format, so the string resource is looked up only once
        // per adapter.
        if (TextUtils.isEmpty(priceFormat)) {
            priceFormat = sdvBanner.getResources().getString(AppString.mall_price);
        }
        sdvBanner.setImageURI(item.mainImage);
        helper
                .setText(ViewIds.tv_mall_title, item.name)
                .setText(ViewIds.tv_price, formatPrice(item.realPrice));
        // The badge shows only when isShopRecommend is exactly 1.
        helper.setVisible(ViewIds.icon_sdv_labe, item.isShopRecommend == 1);
    }

    /**
     * Fills priceFormat with PriceFormatter's text, then parses the result as HTML. It relies on
     * priceFormat already being set by a bind.
     */
    public final Spanned formatPrice(String real) {
        return Html.fromHtml(String.format(priceFormat, PriceFormatter.formatPrice(real)));
    }
}
