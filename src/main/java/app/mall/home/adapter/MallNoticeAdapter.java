/*
 * Shows a list of notices in a flipping marquee as a single vlayout row. It stops the marquee when
 * the row leaves the window and refreshes it when the row comes back.
 */
package app.mall.home.adapter;

import com.belrivel.common.network.entities.ZXResult;
import com.belrivel.member.mall.ui.main.vlayout.MarqueeView;

import mall.module.LayoutIds;
import mall.module.ViewIds;

import java.util.List;

/**
 * 商城轮播
 */
public class MallNoticeAdapter extends BaseItemAdapter<List<ZXResult.ZXItem>> {
    /**
     * Cached from the most recent bind, so the attach and detach callbacks act on the marquee of
     * the last bound holder.
     */
    public MarqueeView marqueeView;

    public MallNoticeAdapter() {
        super(LayoutIds.mall_zx);
    }

    @Override
    public int getItemViewType(int viewType) {
        return 1020;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, List<ZXResult.ZXItem> list) {
        // Skips super, so the root view gets no click listener or tag.
        marqueeView = (MarqueeView) holder.getView(ViewIds.mv);
        marqueeView.setNotices(list);
        marqueeView.setNoticesWithInterval(list, 2);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder2 holder) {
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder2 holder) {
        if (marqueeView != null) {
            marqueeView.refreshViews();
        }
    }
}
