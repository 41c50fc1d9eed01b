/*
 * Response whose datas payload is a list of SearchSuggest id and name pairs.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class SuggestResult extends ApiResponse {
    public SuggestResult(int code, String msg) {
        super(code, msg);
    }

    public List<SearchSuggest> datas;

}
