package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

/**
 * Response whose datas is the list of mall categories shown as tabs.
 */
public class MallCategoryResult extends ApiResponse {
    public List<CategoryItem> datas;

    public MallCategoryResult(int code, String msg) {
        super(code, msg);
    }

    public static class CategoryItem {
        public String id;
        public String name;
    }
}
