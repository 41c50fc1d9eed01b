/*
 * Holds an API response whose datas payload is a list of items, each with content, action and
 * text-colour strings.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class ZXResult extends ApiResponse {
    public List<ZXItem> datas;

    public ZXResult(int code, String msg) {
        super(code, msg);
    }

    public static class ZXItem {
        public String content;
        public String action;
        public String textColor;
    }
}
