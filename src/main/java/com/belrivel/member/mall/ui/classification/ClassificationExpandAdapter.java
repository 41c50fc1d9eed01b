/*
 * Shows categories and their child cells as one flat mixed list, picking a layout per item type
 * registered in the constructor. Every item, title or cell, is cast to
 * GetClassificationResult.Data. Tapping any item opens the commodity search screen with that
 * item's name and id. convert delegates to bindItem, which switches on the holder's view type to
 * fill either the title text or the cell's text and image.
 */
package com.belrivel.member.mall.ui.classification;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetClassificationResult;
import com.belrivel.member.mall.MallResources;

import java.util.List;

public class ClassificationExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match the types the list's items report so the library picks the right
     * layout: 0 gets the title layout and 1 the secondary cell layout.
     */
    private final int titleType = 0;
    private final int itemType = 1;

    public ClassificationExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(titleType, MallResources.LayoutRes.item_commodity_classification);
        addItemType(itemType, MallResources.LayoutRes.item_commodity_classification_secondary);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        // Holds only while every entry in the list is a GetClassificationResult.Data; any other
        // MultiItemEntity throws ClassCastException here.
        GetClassificationResult.Data data = (GetClassificationResult.Data)item;
        // The listener is replaced on each bind, so a recycled view always routes with the data it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/mall/commodity/search")
                        .withString("searchKey", data.name)
                        .withString("catId", data.id)
                        .navigation(mContext);
            }
        });
        // A view type other than 0 or 1 sets no text, though the click listener above is still
        // attached.
        switch (helper.getItemViewType()) {
            case titleType:
                helper.setText(MallResources.IdRes.name_tv, data.name);
                break;
            case itemType:
                helper.setText(MallResources.IdRes.text, data.name);
                SimpleDraweeView simpleDraweeView = helper.getView(MallResources.IdRes.simpleDraweeView);
                simpleDraweeView.setImageURI(Uri.parse(data.image));
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }
}
