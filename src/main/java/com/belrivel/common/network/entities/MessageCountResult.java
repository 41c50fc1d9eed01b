/*
 * Wraps a single int count in datas through the nested Data holder.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class MessageCountResult extends ApiResponse {
    public MessageCountResult(int code, String msg) {
        super(code, msg);
    }

    public static class Data {

        public int num;
    }
    public Data datas;
}
