/*
 * Carries a list of shops in datas, reusing ShopListResult.ShopBean. getMyShop treats the first
 * entry as the user's shop.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class MyShopResult extends ApiResponse {
    public MyShopResult(int code, String msg) {
        super(code, msg);
    }

    public List<ShopListResult.ShopBean> datas;

    /**
     * Returns null when datas is null or empty, and otherwise returns the first element, ignoring
     * any later ones. Callers must handle the null case.
     */
    public ShopListResult.ShopBean getMyShop() {
        if (datas == null || datas.isEmpty())
            return null;
        return datas.get(0);
    }
}
