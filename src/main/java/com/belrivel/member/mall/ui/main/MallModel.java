/*
 * Declares the four data sources of the mall home screen. Each returns an RxJava Observable of a
 * Retrofit Result, which carries either the parsed response or the error, so callers read success
 * or failure from the Result itself.
 */
package com.belrivel.member.mall.ui.main;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.MallCategoryResult;
import com.belrivel.common.network.entities.MallResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface MallModel extends Model {
    Observable<Result<GetBannerADResult>> fetchBanners();

    Observable<Result<MallCategoryResult>> fetchCategories();

    Observable<Result<MallResult>> fetchMall();

    Observable<Result<ShoppingCarNumResult>> fetchShoppingCarNum();
}
