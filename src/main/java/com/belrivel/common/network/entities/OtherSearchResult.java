/*
 * Response whose datas payload is a plain list of strings.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class OtherSearchResult extends ApiResponse {

    public OtherSearchResult(int code,String msg) {
        super(code,msg);
    }
    public List<String> datas;
}
