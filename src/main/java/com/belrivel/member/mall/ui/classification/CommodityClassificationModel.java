/*
 * Contract the classification screen uses to fetch its category list, wrapped in a Retrofit Result
 * so HTTP and network errors arrive as values.
 */
package com.belrivel.member.mall.ui.classification;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.GetClassificationResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface CommodityClassificationModel extends Model {
    Observable<Result<GetClassificationResult>> fetchClassification();
}
