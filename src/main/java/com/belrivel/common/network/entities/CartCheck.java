/*
 * API response whose datas is an int, with integralRatio starting at 10 unless parsing sets it.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class CartCheck extends ApiResponse {
    public int integralRatio = 10;
    public int datas;

    public CartCheck(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }
}
