/*
 * View contract for the commodity detail screen: show an item's details and the cart count, and
 * expose as an observable the counts the user picks to add to the cart.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import io.reactivex.Observable;

public interface CommodityDetailWidget extends Widget {
    void showDetail(CommodityDetailResult.CommodityDetailBean detail);
    void showShoppingCarNum(ShoppingCarNumResult result);
    Observable<Integer> getAddCountObservable();
}
