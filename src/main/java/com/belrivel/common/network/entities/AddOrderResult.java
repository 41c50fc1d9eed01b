/*
 * API response whose datas payload is a list of strings; status code and message go to
 * ApiResponse.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class AddOrderResult extends ApiResponse {
    public List<String> datas;

    public AddOrderResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }
}
