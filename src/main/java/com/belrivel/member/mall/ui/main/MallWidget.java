/*
 * View side of the mall home screen: one show method for each MallModel data source, plus
 * eventsTrigger, an Observable<Object> that outside code can subscribe to.
 */
package com.belrivel.member.mall.ui.main;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.MallCategoryResult;
import com.belrivel.common.network.entities.MallResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import io.reactivex.Observable;

public interface MallWidget extends Widget {

    void showBanners(GetBannerADResult result);

    void showCategories(MallCategoryResult result);

    void showShoppingCarNum(ShoppingCarNumResult result);

    void showMall(MallResult result);

    Observable<Object> eventsTrigger();
}
