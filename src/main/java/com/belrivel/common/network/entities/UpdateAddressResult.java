/*
 * Response whose datas payload is a single string, with code and message passed to ApiResponse.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class UpdateAddressResult extends ApiResponse {
    public UpdateAddressResult(int code, String m) {
        super(code, m);
    }

    public String datas;
}
