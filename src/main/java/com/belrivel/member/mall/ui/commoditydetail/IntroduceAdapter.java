/*
 * Shows a list of image URI strings, one per item_introduce row, loading each into the row's
 * drawee view. convert delegates to bindItem. The constructor is protected, so only this package
 * or a subclass creates instances.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.member.mall.MallResources;

public class IntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected void bindItem(BaseViewHolder helper, String item) {
        SimpleDraweeView simpleDraweeView = helper.getView(MallResources.IdRes.sdv_img);
        simpleDraweeView.setImageURI(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected IntroduceAdapter() {
        super(MallResources.LayoutRes.item_introduce);
    }
}
