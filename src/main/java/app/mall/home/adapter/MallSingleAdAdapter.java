/*
 * Shows one banner item as a single image row whose tap opens the item's link.
 */
package app.mall.home.adapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetBannerADResult;

import mall.module.LayoutIds;
import mall.module.ViewIds;

public class MallSingleAdAdapter extends BaseItemAdapter<GetBannerADResult.BannerItem> {


    public MallSingleAdAdapter() {
        super(LayoutIds.mall_single_ad);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, GetBannerADResult.BannerItem data) {
        SimpleDraweeView draweeView=holder.getView(ViewIds.iv);
        draweeView.setImageURI(data.advertImg);
        // The listener captures the item from this bind, so a reused holder opens the link of the
        // last item bound to it.
        draweeView.setOnClickListener(v -> openUrl(data.advertLink));
    }

    @Override
    public int getItemViewType(int position) {
        return 1001;
    }
}
