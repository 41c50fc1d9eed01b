/*
 * Fetches the category list from the goods API service obtained through ApiManager. The request
 * runs on the IO scheduler and the result is delivered on the Android main thread, so the widget
 * can update views directly. Nothing runs until the caller subscribes.
 */
package com.belrivel.member.mall.ui.classification;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.GetClassificationResult;

import app.network.ApiManager;
import app.network.api.GoodsApi;
import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public class CommodityClassificationModelImpl extends SimpleModel implements CommodityClassificationModel {
    @Override
    public Observable<Result<GetClassificationResult>> fetchClassification() {
        return ApiManager.getInstance(context).getRetrofitService(GoodsApi.class)
                .fetchClassification().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
