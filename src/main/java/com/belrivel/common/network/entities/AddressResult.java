/*
 * API response carrying one UserAddress in datas, forwarding status code and message to
 * ApiResponse.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class AddressResult extends ApiResponse {
    public UserAddress datas;

    public AddressResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }
}
