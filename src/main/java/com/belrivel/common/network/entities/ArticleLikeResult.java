package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class ArticleLikeResult extends ApiResponse {

    public Data datas;

    public ArticleLikeResult(int code, String msg) {
        super(code, msg);
    }

    public Data getDatas() {
        return datas;
    }

    /** isLike: whether the article is now liked by the member. */
    public static class Data {
        public boolean isLike;

        public boolean isIsLike() {
            return isLike;
        }
    }
}
