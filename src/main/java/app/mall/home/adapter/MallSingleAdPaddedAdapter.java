package app.mall.home.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetBannerADResult;

import e.a.a.b.n.g_2;
import e.f.a.b.b_2;

import mall.module.LayoutIds;
import mall.module.ViewIds;

/**
 * Shows one banner item per cell. Every position reports view type 1902, so all cells share one
 * recycled pool.
 */
public class MallSingleAdPaddedAdapter extends PrefetchRecyclerAdapter<GetBannerADResult.BannerItem> {

    public g_2 layoutHelper;

    public MallSingleAdPaddedAdapter() {
        super(LayoutIds.mall_single_ad_91);
        layoutHelper=new g_2(2);
        layoutHelper.e(b_2.a(7.0F));
        layoutHelper.a(b_2.a(9.0F),
                b_2.a(7.0F),
                b_2.a(9.0F),
                b_2.a(9.0F));

    }

    @Override
    public void convert(BaseViewHolder2 holder, GetBannerADResult.BannerItem item) {
        if (item==null){
            return;
        }
        SimpleDraweeView draweeView=holder.getView(ViewIds.iv);
        // The tag holds the item already shown, compared with BannerItem.equals. A recycled view
        // showing the same item keeps its image and listener instead of reloading.
        if(item.equals(draweeView.getTag())){
            return;
        }
        // The tag is set before loading so the next bind of the same item returns early.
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
