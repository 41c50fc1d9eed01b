package com.belrivel.member.mall.adapter;

import android.net.Uri;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ProductEntity;
import app.util.ImageUtils;
import com.belrivel.member.mall.MallResources.IdRes;

import java.util.List;

/**
 * Search results list. Each item must be a ProductEntity, or the cast in convert
 * throws.
 */
public class SearchAdapter extends BaseQuickAdapter {

	public SearchAdapter(int layoutResId, List data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCommodity(helper, (ProductEntity) item);
	}

	protected void bindCommodity(BaseViewHolder helper, ProductEntity data) {
		SimpleDraweeView imageView = helper.itemView.findViewById(IdRes.icon_sdv);
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// Width and height both take half of SizeUtils.dp2px(375), so the image stays square.
		layoutParams.width = SizeUtils.dp2px(375) / 2;
		layoutParams.height = SizeUtils.dp2px(375) / 2;
		imageView.setLayoutParams(layoutParams);


		// 348f / 2 is 174f, passed to SizeUtils.dp2px.
		ImageUtils.loadImage(imageView, Uri.parse(data.mainImage), SizeUtils.dp2px(348f / 2));
		// The price is shown with a ￥ prefix.
		helper.setText(IdRes.tv_mall_title, data.name)
						.setText(IdRes.tv_price, "￥" + data.realPrice);
	}
}
