/*
 * Lays out banner items two per row in a grid with point-based gaps and margins, showing each
 * item's image and opening its link on tap.
 */
package app.mall.home.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetBannerADResult;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.AdaptScreenUtils;

import mall.module.LayoutIds;
import mall.module.ViewIds;

public class MallSingleAdPaddedAdapter extends PrefetchRecyclerAdapter<GetBannerADResult.BannerItem> {

    public GridLayoutHelper layoutHelper;

    public MallSingleAdPaddedAdapter() {
        super(LayoutIds.mall_single_ad_91);
        // The gap and all four margins go through pt2Px, so the spacing scales with the screen;
        // the side margins are 9 points and the top is 7.
        layoutHelper=new GridLayoutHelper(2);
        layoutHelper.setVGap(AdaptScreenUtils.pt2Px(7.0F));
        layoutHelper.setMargin(AdaptScreenUtils.pt2Px(9.0F),
                AdaptScreenUtils.pt2Px(7.0F),
                AdaptScreenUtils.pt2Px(9.0F),
                AdaptScreenUtils.pt2Px(9.0F));

    }

    @Override
    public void convert(BaseViewHolder2 holder, GetBannerADResult.BannerItem item) {
        if (item==null){
            return;
        }
        SimpleDraweeView draweeView=holder.getView(ViewIds.iv);
        // The view's tag holds the last bound item. If the new item equals it, the image and
        // listener already match and the bind is skipped.
        if(item.equals(draweeView.getTag())){
            return;
        }
        draweeView.setTag(item);
        draweeView.setImageURI(item.advertImg);
        draweeView.setOnClickListener(v -> openUrl(item.advertLink));

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 1902;
    }
}
