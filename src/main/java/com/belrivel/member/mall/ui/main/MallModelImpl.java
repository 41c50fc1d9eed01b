/*
 * Builds the network requests for the mall home screen: banner ads, categories, recommended, hot,
 * search and top-sales product lists, consultations, and the cart item count. Each method returns
 * an Observable over retrofit2's Result, so network and HTTP errors reach the subscriber as Result
 * values rather than through onError. No request is sent until a caller subscribes. getCategories
 * alone uses the GoodsApi service stored by initPresenter; every other method fetches its service
 * from ApiManager on each call.
 */
package com.belrivel.member.mall.ui.main;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.MallCategoryResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;
import com.belrivel.common.network.entities.ZXResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.AppConfigApi;
import app.network.api.CommodityApi;
import app.network.api.GoodsApi;
import mall.home.fragment.MallModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.adapter.rxjava2.Result;

public class MallModelImpl extends SimpleModel implements MallModel {
    public GoodsApi cartService;
    @Override
    public void initPresenter() {
        // getCategories reads cartService, so initPresenter has to run before getCategories is
        // called. The other methods do not read this field.
        cartService = ApiManager.getInstance(context).getRetrofitService(GoodsApi.class);
    }

    public Observable<Result<GetBannerADResult>> getBannerAds() {
        return ApiManager.getInstance(context)
                .getRetrofitService(AppConfigApi.class)
                .queryBannerAds(new HashMap<>())
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public Observable<Result<MallCategoryResult>> getCategories() {
        return cartService.getClassification()
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public Observable<Result<CommodityListResult>> getRecommendList() {
        return ApiManager.getInstance(context).getRetrofitService(CommodityApi.class)
                .getRecommendList(1, 10, new HashMap<>())
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public Observable<Result<CommodityListResult>> getHotList() {
        return ApiManager.getInstance(context).getRetrofitService(CommodityApi.class)
                .getHotList(1, 9, new HashMap<>())
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public Observable<Result<CommodityListResult>> getSearchList() {
        return ApiManager.getInstance(context).getRetrofitService(CommodityApi.class)
                .getSearchList(1, 9, new HashMap<>())
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    /**
     * Unlike the other requests, this one sets its threads directly with
     * subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()) instead of using
     * RxSchedulers' ioToMainTransformer.
     */
    public Observable<Result<ShoppingCarNumResult>> getShoppingCarCount() {
        return ApiManager.getInstance(context)
                .getRetrofitService(GoodsApi.class)
                .getCartItemCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<CommodityListResult>> getTopSales() {
        return ApiManager.getInstance(context)
                .getRetrofitService(CommodityApi.class)
                .getTopSales(1, 3, new HashMap<>())
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public Observable<Result<ZXResult>> getZxItems() {
        return ApiManager.getInstance(context)
                .getRetrofitService(GoodsApi.class)
                .queryConsultations(1, 10, new HashMap<>())
                .compose(RxSchedulers.getInstance().ioToMainTransformer());
    }
}
