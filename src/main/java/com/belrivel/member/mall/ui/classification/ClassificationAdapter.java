/*
 * Renders each top-level category as a row holding its name and a nested three-column grid of its
 * children. That grid is rebuilt on every bind in bindItem. Its height is set explicitly from the
 * child count through calculateHeight, and a row with no children gets a zero-height grid. Tapping
 * a child in the nested grid routes to the commodity search screen with that child's name and id.
 * Both this adapter and the nested one delegate the library's convert to their own bindItem.
 */
package com.belrivel.member.mall.ui.classification;

import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetClassificationResult;
import com.belrivel.member.mall.MallResources;

import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<GetClassificationResult.Data, BaseViewHolder> {

    // Height of a three-column grid holding the given number of items.
    private static int calculateHeight(int count) {
        int rows = count / 3;
        // Rounds up to whole rows: 7 items give 7 / 3 = 2, and 7 % 3 = 1 adds a third row, while 6
        // items stay at 2 rows.
        if (count % 3 != 0) {
            rows++;
        }
        // Each row is 109dp converted to pixels, so 7 items give 3 of those heights and 0 items
        // give 0.
        int layoutHeight = com.blankj.utilcode.util.SizeUtils.dp2px(109f);
        return rows * layoutHeight;

    }
    /**
     * searchKey and catId come from the tapped child, looked up by position in the nested grid's
     * adapter.
     */
    private void onItemClick(GetClassificationResult.Data item, BaseQuickAdapter adapter, View view, int position) {
        GetClassificationResult.Data child = (GetClassificationResult.Data) adapter.getItem(position);
        ARouter.getInstance().build("/mall/commodity/search")
                .withString("searchKey", child.name)
                .withString("catId", child.id)
                .navigation(mContext);
    }

    protected void bindItem(BaseViewHolder helper, GetClassificationResult.Data item) {
        helper.setText(MallResources.IdRes.name_tv, item.name);
        RecyclerView recyclerView = helper.getView(MallResources.IdRes.recyclerView);
        // Null or empty children collapse the grid to zero height and return before any layout
        // manager or adapter is set; because rows are recycled, this reset keeps a previous row's
        // grid height from showing.
        if (item.children == null || item.children.size() == 0) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = 0;
            recyclerView.setLayoutParams(layoutParams);
            return;
        }
        // A fresh layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous category's grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The height is fixed from the child count instead of letting the nested list measure
        // itself, e.g. 5 children give 2 rows.
        layoutParams.height = calculateHeight(item.children.size());
        recyclerView.setLayoutParams(layoutParams);
        ClassificationAdapter.ClassificationSecondaryAdapter adapter = new ClassificationSecondaryAdapter(MallResources.LayoutRes.item_commodity_classification_secondary, item.children);
        recyclerView.setAdapter(adapter);
        // The lambda captures this row's item, so the handler gets the parent along with the
        // tapped position in the nested grid.
        adapter.setOnItemClickListener((_adapter, view, position) -> onItemClick(item, _adapter, view, position));
    }

    /**
     * Binds one child category cell: its name text, plus its image parsed from item.image into the
     * drawee view.
     */
    static class ClassificationSecondaryAdapter extends BaseQuickAdapter<GetClassificationResult.Data, BaseViewHolder> {

        public ClassificationSecondaryAdapter(int layoutResId, List<GetClassificationResult.Data> data) {
            super(layoutResId, data);
        }


        protected void bindItem(BaseViewHolder helper, GetClassificationResult.Data item) {
            helper.setText(MallResources.IdRes.text, item.name);
            SimpleDraweeView simpleDraweeView = helper.getView(MallResources.IdRes.simpleDraweeView);
            simpleDraweeView.setImageURI(Uri.parse(item.image));
        }

        @Override
        protected void convert(BaseViewHolder helper, GetClassificationResult.Data item) {
            bindItem(helper, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassificationResult.Data item) {
        bindItem(helper, item);
    }

    /**
     * Protected, so only this package or a subclass can create one.
     */
    protected ClassificationAdapter() {
        super(0);
    }
}
