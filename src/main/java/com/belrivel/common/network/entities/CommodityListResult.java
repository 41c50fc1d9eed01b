package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

/**
 * Response whose datas is a page of product cards.
 */
public class CommodityListResult extends ApiResponse {
    public List<ProductEntity> datas;

    public CommodityListResult(int code, String msg) {
        super(code, msg);
    }
}
