/*
 * Fills a top row of three cards with up to three products. Each filled card shows the product's
 * image, title and subtitle, and tapping it opens the product detail route with the product's
 * itemId. Cards two and three always get their fixed icons, even when fewer products arrive.
 */
package app.mall.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ProductEntity;

import com.alibaba.android.arouter.launcher.ARouter;

import mall.module.AppDrawable;
import mall.module.LayoutIds;
import mall.module.ViewIds;

import java.util.List;

/**
 * 商城顶部卡片适配器
 */
public class MallTopAdapter extends BaseItemAdapter<List<ProductEntity>> {

    public MallTopAdapter() {
        super(LayoutIds.mall_item_top);
    }

    @Override
    public int getItemViewType(int viewType) {
        return 2100;
    }

    /**
     * Does not call super, so the root view gets no click listener or tag and onItemClick is never
     * reached.
     */
    @Override
    public void bindData(BaseViewHolder2 holder, List<ProductEntity> productsEntities) {
        View cv_1 = holder.getView(ViewIds.cv_1);
        View cv_2 = holder.getView(ViewIds.cv_2);
        ((ImageView) cv_2.findViewById(ViewIds.iv)).setImageResource(AppDrawable.icon_mall_top_2);
        View cv_3 = holder.getView(ViewIds.cv_3);
        ((ImageView) cv_3.findViewById(ViewIds.iv)).setImageResource(AppDrawable.icon_mall_top_3);
        // The list must hold at least one product, because get(0) throws on an empty list. With
        // two products, for example, only cv_1 and cv_2 get product data, and cv_3 shows only its
        // icon.
        bindProduct(cv_1, productsEntities.get(0));
        if (productsEntities.size() > 1) {
            bindProduct(cv_2, productsEntities.get(1));
        }
        if (productsEntities.size() > 2) {
            bindProduct(cv_3, productsEntities.get(2));
        }
    }

    /**
     * The click lambda captures productEntity, so itemId is read when the card is tapped.
     * Navigation uses the adapter's context.
     */
    public final void bindProduct(View cv_1, ProductEntity productEntity) {
        cv_1.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/mall/commodity/detail")
                    .withString("itemId", productEntity.itemId)
                    .navigation(context);
        });
        ((SimpleDraweeView) cv_1.findViewById(ViewIds.icon_sdv)).setImageURI(productEntity.mainImage);
        ((TextView) cv_1.findViewById(ViewIds.tv_mall_title)).setText(productEntity.name);
        ((TextView) cv_1.findViewById(ViewIds.tv_mall_title2)).setText(productEntity.viceName);
    }
}
