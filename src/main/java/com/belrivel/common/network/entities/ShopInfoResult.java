/*
 * Response whose datas is a single shop, reusing the Parcelable ShopListResult.ShopBean.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class ShopInfoResult extends ApiResponse {

    public ShopInfoResult(int code, String msg) {
        super(code, msg);
    }
    public ShopListResult.ShopBean datas;
}
