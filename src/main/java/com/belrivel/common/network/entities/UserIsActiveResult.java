/*
 * Carries an API response whose datas payload is a single integer.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class UserIsActiveResult extends ApiResponse {
    public int datas;

    public UserIsActiveResult(int code, String msg) {
        super(code, msg);
    }
}
