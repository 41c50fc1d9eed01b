package com.belrivel.member.mall.adapter;

import android.net.Uri;
import android.view.ViewGroup;

import com.blankj.utilcode.util.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.utils.ImageLoader2;
import com.belrivel.member.mall.MallResources.IdRes;

import java.util.List;

/**
 * Search results list. Each item must be a CommodityListResult.Data, or the cast in convert
 * throws.
 */
public class SearchAdapter extends BaseQuickAdapter {

	public SearchAdapter(int layoutResId, List data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCommodity(helper, (CommodityListResult.Data) item);
	}

	protected void bindCommodity(BaseViewHolder helper, CommodityListResult.Data data) {
		SimpleDraweeView imageView = helper.itemView.findViewById(IdRes.icon_sdv);
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// Width and height both take half of a_2.a(375), so the image stays square.
		layoutParams.width = a_2.a(375) / 2;
		layoutParams.height = a_2.a(375) / 2;
		imageView.setLayoutParams(layoutParams);


		// 348f / 2 is 174f, passed to a_2.a.
		ImageLoader2.loadImage(imageView, Uri.parse(data.mainImage), a_2.a(348f / 2));
		// The price is shown with a ￥ prefix.
		helper.setText(IdRes.tv_mall_title, data.name)
						.setText(IdRes.tv_price, "￥" + data.realPrice);
	}
}
