/*
 * API response carrying a list of UserAddress entries in datas; the constructor only forwards
 * status code and message.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class AddressListResult extends ApiResponse {

    public List<UserAddress> datas;

    public AddressListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

}
