/*
 * Carries a single int payload in datas beside the inherited code and message.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class ForumPraiseResult extends ApiResponse {

    public ForumPraiseResult(int code, String msg) {
        super(code, msg);
    }

    public int datas;
}
