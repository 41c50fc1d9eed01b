package com.belrivel.member.mall.ui.commoditydetail;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Network calls for the detail screen: detail by item id, cart count, and adding a quantity of one
 * item to the cart.
 */
public interface CommodityDetailModel extends Model {
    j<e_2<CommodityDetailResult>> fetchDetail(String itemId);
    j<e_2<ShoppingCarNumResult>> fetchShoppingCarNum();
    j<e_2<ApiResult>> addToCart(int count, String goodsId);
}
