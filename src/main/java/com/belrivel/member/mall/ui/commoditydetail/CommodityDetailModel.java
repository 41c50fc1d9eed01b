/*
 * Contract for the commodity detail screen's data: one item's details by id, the shopping cart
 * item count, and adding a count of a goods id to the cart. Each is returned as a Retrofit Result
 * observable.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface CommodityDetailModel extends Model {
    Observable<Result<CommodityDetailResult>> fetchDetail(String itemId);
    Observable<Result<ShoppingCarNumResult>> fetchShoppingCarNum();
    Observable<Result<ApiResponse>> addToCart(int count, String goodsId);
}
