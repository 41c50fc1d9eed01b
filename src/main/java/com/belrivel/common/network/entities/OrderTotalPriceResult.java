/*
 * Response whose payload is a single total price, carried as a string in datas.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class OrderTotalPriceResult extends ApiResponse {
    public OrderTotalPriceResult(int code, String m) {
        super(code, m);
    }

    public String datas;

}
