/*
 * API response whose datas payload is a single boolean; status code and message go to ApiResponse.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class AddAppraiseResult extends ApiResponse {
    public boolean datas;

    public AddAppraiseResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }
}
