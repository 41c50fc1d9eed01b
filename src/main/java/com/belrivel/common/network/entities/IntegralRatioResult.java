/*
 * Carries a single float payload in datas beside the inherited code and message.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class IntegralRatioResult extends ApiResponse {

    public IntegralRatioResult(int code, String msg) {
        super(code, msg);
    }

    public float datas;
}
