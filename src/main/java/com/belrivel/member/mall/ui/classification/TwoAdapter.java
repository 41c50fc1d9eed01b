/*
 * Grid adapter for the classification screen that adds item type 11 for banner entries on top of
 * the parent's title and content layouts, and routes a banner tap to the link of the tapped image.
 */
package com.belrivel.member.mall.ui.classification;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.adapter.HelperThreeAdapter;
import com.belrivel.common.network.entities.GetBannerADResult;

import app.mall.databinding.BannerAdBinding;

public class TwoAdapter extends HelperThreeAdapter {
    public TwoAdapter(int adapterOneItemLayout,
                      int adapterTwoItemLayout,
                      @LayoutRes int adapterOneBannerLayout) {
        // The banner layout is not passed to the parent; it is registered under type 11 instead.
        super(adapterOneItemLayout, adapterTwoItemLayout, 0);
        // 11：广告位条目类型
        registerItemType(
                11,
                adapterOneBannerLayout);
    }

    /**
     * Acts only on type 11 entries bound to a BannerAdBinding. The listener is set on every bind
     * and captures that entity, so a tap at index n reads datas.get(n). An empty link is ignored;
     * otherwise the link is parsed as a Uri and opened through ARouter.
     */
    @Override
    public void bindEntity(ViewDataBinding binding, MultiItemEntity entity) {

        if (entity.getItemType() == 11
                && binding instanceof BannerAdBinding) {
            GetBannerADResult bannerADResult = (GetBannerADResult) entity;
            ((BannerAdBinding) binding).banner
                    .setOnBannerListener(position -> {
                        String advertLink = bannerADResult.datas.get(position).advertLink;
                        if (TextUtils.isEmpty(advertLink)) {
                            return;
                        }
                        Uri uri = Uri.parse(advertLink);
                        ARouter.getInstance().build(uri)
                                .navigation(mContext);
                    });
        }

    }
}
