/*
 * Response whose datas payload is a single int count, defaulting to 0, and reachable directly or
 * through its getter and setter.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class ShoppingCarNumResult extends ApiResponse {
    public ShoppingCarNumResult(int code, String m) {
        super(code, m);
    }

    public int datas;

    public int getDatas() {
        return datas;
    }

    public void setDatas(int datas) {
        this.datas = datas;
    }
}
