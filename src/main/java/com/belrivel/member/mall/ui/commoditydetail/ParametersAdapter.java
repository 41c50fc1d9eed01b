/*
 * Lists an item's specifications as groups. Title rows show a spec name; content rows show one
 * name and value pair. Each row kind uses its own layout, registered in the constructor. bindItem
 * switches on the holder's view type and casts the item to the matching class, so a title row must
 * hold a SprcificationsBean and a content row a SpecsBean, or the cast throws ClassCastException.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.member.mall.MallResources;

import java.util.List;

public class ParametersAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These must equal the types the items report: 0 is a group title, 1 a name and value row.
     */
    private final int titleType = 0;
    private final int contentType = 1;

    public ParametersAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(titleType, MallResources.LayoutRes.item_commodity_parameters_lv0);
        addItemType(contentType, MallResources.LayoutRes.item_commodity_parameters_lv1);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        // A view type other than 0 or 1 binds nothing, leaving whatever the recycled row last
        // showed.
        switch (helper.getItemViewType()) {
            case titleType:
                CommodityDetailResult.DatasBean.SprcificationsBean titleData = (CommodityDetailResult.DatasBean.SprcificationsBean) item;
                helper.setText(MallResources.IdRes.textView, titleData.getSpecName());
                break;
            case contentType:
                CommodityDetailResult.DatasBean.SprcificationsBean.SpecsBean data = (CommodityDetailResult.DatasBean.SprcificationsBean.SpecsBean) item;
                helper.setText(MallResources.IdRes.textView2, data.getName());
                helper.setText(MallResources.IdRes.textView3, data.getValue());
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }
}
