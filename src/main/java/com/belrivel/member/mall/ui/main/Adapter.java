/*
 * Binds one mall section per row: a heading, a lead image chosen by row position, and up to five
 * products from the section's forum list. convert delegates to bindItem. bindItem fills the
 * product slots in order, stops as soon as the list runs out, and registers each filled image as a
 * child click target so the screen's child click listener can react to it.
 */
package com.belrivel.member.mall.ui.main;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.MallResult;
import com.belrivel.member.mall.R;

public class Adapter extends BaseQuickAdapter<MallResult.DatasBean, BaseViewHolder> {

    public Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallResult.DatasBean item) {
        bindItem(helper, item);
    }

    /**
     * A null or empty name falls back to the fixed heading text. A null or empty forum list leaves
     * every image, price and title slot untouched.
     */
    protected void bindItem(BaseViewHolder helper, MallResult.DatasBean item) {
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "精品推荐");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        if (null != item.getForumList() && item.getForumList().size() != 0) {
            // The title image becomes clickable only when the section has products.
            helper.addOnClickListener(R.id.title_sdv);

            /**----------------------第一个-----------------------*/
            switch (helper.getAdapterPosition()) {
                // Rows 1 to 4 by adapter position get a fixed local banner in sdv_big. For
                // example, a section in row 3 shows icon_sdv_3.
                case 1:
                    SimpleDraweeView sdv_big1 = helper.getView(R.id.sdv_big);
                    sdv_big1.setImageResource(R.drawable.icon_sdv_1);
                    helper.addOnClickListener(R.id.sdv_big);
                    break;
                case 2:
                    SimpleDraweeView sdv_big2 = helper.getView(R.id.sdv_big);
                    sdv_big2.setImageResource(R.drawable.icon_sdv_2);
                    helper.addOnClickListener(R.id.sdv_big);
                    break;
                case 3:
                    SimpleDraweeView sdv_big3 = helper.getView(R.id.sdv_big);
                    sdv_big3.setImageResource(R.drawable.icon_sdv_3);
                    helper.addOnClickListener(R.id.sdv_big);
                    break;
                case 4:
                    SimpleDraweeView sdv_big4 = helper.getView(R.id.sdv_big);
                    sdv_big4.setImageResource(R.drawable.icon_sdv_4);
                    helper.addOnClickListener(R.id.sdv_big);
                    break;
                default:
                    // Other positions only show the first item's image
                    SimpleDraweeView sdv_big = helper.getView(R.id.sdv_big);
                    sdv_big.setImageURI(item.getForumList().get(0).getMainImage());
                    // Returning here skips the price and all four smaller slots for rows outside 1
                    // to 4.
                    return;
            }

            // Only rows 1 to 4 reach this point. The first product supplies just the price,
            // because its image slot already holds the fixed banner.
            helper.setText(R.id.price_0, item.getForumList().get(0).getRealPrice() + "");
            // Each size check stops filling once the list is exhausted. For example, a list of 3
            // fills price_0 and slots 1 and 2, then returns at the size == 3 check.
            if (item.getForumList().size() == 1) {
                return;
            }

            /**----------------------第二个-----------------------*/
            SimpleDraweeView sdv_1 = helper.getView(R.id.sdv_1);
            sdv_1.setImageURI(item.getForumList().get(1).getMainImage());
            helper.addOnClickListener(R.id.sdv_1);
            helper.setText(R.id.tv_title_1, item.getForumList().get(1).getName());
            if (item.getForumList().size() == 2) {
                return;
            }
            /**----------------------第三个-----------------------*/
            SimpleDraweeView sdv_2 = helper.getView(R.id.sdv_2);
            sdv_2.setImageURI(item.getForumList().get(2).getMainImage());
            helper.addOnClickListener(R.id.sdv_2);
            helper.setText(R.id.tv_title_2, item.getForumList().get(2).getName());
            if (item.getForumList().size() == 3) {
                return;
            }
            /**----------------------第四个-----------------------*/
            SimpleDraweeView sdv_3 = helper.getView(R.id.sdv_3);
            sdv_3.setImageURI(item.getForumList().get(3).getMainImage());
            helper.addOnClickListener(R.id.sdv_3);
            helper.setText(R.id.tv_title_3, item.getForumList().get(3).getName());
            if (item.getForumList().size() == 4) {
                return;
            }
            /**----------------------第五个-----------------------*/
            SimpleDraweeView sdv_4 = helper.getView(R.id.sdv_4);
            // The fifth product is the last one shown; entries past index 4 are ignored.
            sdv_4.setImageURI(item.getForumList().get(4).getMainImage());
            helper.setText(R.id.tv_title_4, item.getForumList().get(4).getName());
            helper.addOnClickListener(R.id.sdv_4);
        }
    }
}
