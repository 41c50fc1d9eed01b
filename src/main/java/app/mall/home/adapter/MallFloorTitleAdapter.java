/*
 * Binds one floor-title row per banner item: the text is the item's name, the root background
 * comes from the item's image field, and a tap opens the item's link.
 */
package app.mall.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.belrivel.common.network.entities.GetBannerADResult;

import mall.module.LayoutIds;
import mall.module.ViewIds;

import java.util.List;

public class MallFloorTitleAdapter extends BaseItemAdapter<GetBannerADResult.BannerItem> {


    public MallFloorTitleAdapter(List<GetBannerADResult.BannerItem> data) {
        super(LayoutIds.mall_floot_title, data);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, GetBannerADResult.BannerItem data) {
        super.bindData(holder, data);
        if (data.advertImg!=null){
            // A value starting with "#", such as "#FCE6E6", is parsed as a colour. Any other value
            // must be a decimal resource id, or Integer.parseInt throws.
            if (data.advertImg.startsWith("#")){
                holder.setBackgroundColor(ViewIds.ll_root, Color.parseColor(data.advertImg));
            }else{
                holder.setBackgroundRes(ViewIds.ll_root, Integer.parseInt(data.advertImg));
            }
        }
        holder.setText(ViewIds.tv_title,data.advertName);
    }

    @Override
    public void onItemClick(View view, GetBannerADResult.BannerItem data) {
        openUrl(data.advertLink);
    }

    @Override
    public int getItemViewType(int position) {
        return 1010;
    }
}
