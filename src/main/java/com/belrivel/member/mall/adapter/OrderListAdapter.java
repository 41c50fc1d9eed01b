/*
 * Shows orders as a flat list of three row types: 1 a title with the order status, 2 a product
 * row, 3 an end row with item count and total. A product-row click looks up the row's parent. An
 * end-row click looks up the parent's parent. Either one opens "/mall/order/detail" with that
 * ancestor's id when it is an OrderListResult.Data. Both lookups depend on getParentPosition
 * resolving each row to the entity above it.
 */
package com.belrivel.member.mall.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.a_2;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.OrderListResult;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.ui.cart.PriceUtils;
import com.belrivel.member.mall.ui.orderDetail.OrderStatusHelper;

import java.util.ArrayList;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Loaded from mall_order_list_price; it takes three values: item count, then the two price
     * parts.
     */
    private String priceFormat;

    public OrderListAdapter() {
        // Starts with an empty, mutable list.
        super(new ArrayList<>());
        addItemType(1, MallResources.LayoutRes.item_order_list_title);
        addItemType(2, MallResources.LayoutRes.item_order_list);
        addItemType(3, MallResources.LayoutRes.item_order_list_end);
    }

    /**
     * Example shape: the count fills the first placeholder, and the two parts from
     * PriceUtils.split fill the second and third; the result is rendered as HTML.
     */
    private Spanned formatTotal(int count, String total) {
        String[] price = PriceUtils.split(PriceUtils.format(total));
        return Html.fromHtml(String.format(priceFormat, "" + count, price[0], price[1]));
    }

    /**
     * Goes up two levels: parent is the row's parent, and parent2 is that parent's own parent,
     * which must be an OrderListResult.Data to navigate.
     */
    private void openOrderDetailFromChild(MultiItemEntity item, View view) {
        final MultiItemEntity parent = (MultiItemEntity) getItem(getParentPosition(item));
        final MultiItemEntity parent2 = (MultiItemEntity) getItem(getParentPosition(parent));
        if(parent2 instanceof OrderListResult.Data) {
            ARouter.getInstance().build("/mall/order/detail")
                    .withCharSequence("orderId", ((OrderListResult.Data)parent2).id)
                    .navigation(mContext);
        } else if(parent instanceof OrderListResult.Item){

        }
    }
    /**
     * Goes up one level and navigates only when that parent is an OrderListResult.Data.
     */
    private void openOrderDetail(MultiItemEntity item, View view) {
        final MultiItemEntity parent = (MultiItemEntity) getItem(getParentPosition(item));
        if(parent instanceof OrderListResult.Data) {
            ARouter.getInstance().build("/mall/order/detail")
                    .withCharSequence("orderId", ((OrderListResult.Data)parent).id)
                    .navigation(mContext);
        }
    }


    /**
     * Chooses by the holder's view type; any type other than 1, 2 or 3 is left unbound.
     */
    protected void bindItemByType(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindTitle(helper, item);
                break;
            case 2:
                bindOrderItem(helper, item);
                break;
            case 3:
                bindOrderEnd(helper, item);
                break;
            default:
                break;
        }

    }

    public void bindTitle(BaseViewHolder helper, MultiItemEntity item) {
        if(item instanceof OrderListResult.Data) {
            // OrderStatusHelper maps the numeric status to the shown text.
            helper.setText(MallResources.IdRes.tv_status, OrderStatusHelper.getStatusText(((OrderListResult.Data)item).status));
        }
    }

    public void bindOrderItem(BaseViewHolder helper, MultiItemEntity item) {
        // The click is set before the type check, so every type-2 row is clickable even when its
        // item is not an OrderListResult.Item.
        helper.itemView.setOnClickListener(view -> openOrderDetail(item, view));
        if (item instanceof OrderListResult.Item) {
            OrderListResult.Item orderItem = (OrderListResult.Item) item;
            TextView tv_name = (TextView) helper.getView(MallResources.IdRes.tv_name);
            String item_spec_key = tv_name.getResources().getString(MallResources.StringRes.mall_item_spec_key);
            // This is the only place priceFormat is loaded; formatTotal in bindOrderEnd reads it.
            if (TextUtils.isEmpty(priceFormat)) {
                priceFormat = tv_name.getResources().getString(MallResources.StringRes.mall_order_list_price);
            }
            helper.setText(MallResources.IdRes.tv_name, orderItem.name)
                    .setText(MallResources.IdRes.tv_count, "数量：" + orderItem.number)
                    .setText(MallResources.IdRes.tv_spce, item_spec_key + orderItem.specName)

            ;
            SimpleDraweeView iv_icon = (SimpleDraweeView) helper.getView(MallResources.IdRes.iv_icon);
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.a(a_2.a(5));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
            hierarchy.setRoundingParams(roundingParams);
            iv_icon.setHierarchy(hierarchy);
            iv_icon.setImageURI(orderItem.mainImage);
            helper.setVisible(MallResources.IdRes.line, !orderItem.gone);
            // The product price is shown as a currency sign plus realPrice, without the template
            // used for totals.
            helper.setText(MallResources.IdRes.tv_price, "￥" + orderItem.realPrice);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItemByType(helper, item);
    }

    public void bindOrderEnd(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof OrderListResult.ItemEnd) {
            OrderListResult.ItemEnd itemEnd = (OrderListResult.ItemEnd) item;
            // The + "" turns realTotalAmount into the string PriceUtils.format takes.
            helper.setText(MallResources.IdRes.tv_pay_money, formatTotal(itemEnd.count, itemEnd.realTotalAmount + ""));
            helper.itemView.setOnClickListener(view -> openOrderDetailFromChild(item, view));
        }
    }

}
