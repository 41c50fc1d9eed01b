package com.belrivel.member.mall.ui.classification;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.RetrofitApi;
import com.belrivel.common.network.entities.GetClassificationResult;

import e.a.a.e_2;

import io.a.j;

/**
 * A new API service is created from the context on every fetch. Nothing is cached between calls.
 */
public class CommodityClassificationModelImpl extends SimpleModel implements CommodityClassificationModel {
    @Override
    public j<e_2<GetClassificationResult>> fetchClassification() {
        return ApiClient.getInstance(context).create(RetrofitApi.class)
                .fetchClassification().b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
