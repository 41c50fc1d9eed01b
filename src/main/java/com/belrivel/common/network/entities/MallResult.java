/*
 * Models a list of mall sections in datas. Each section has an id, name and image plus a nested
 * forumList of product entries, and each entry carries its ids, text, image, string prices and an
 * isIntegral int flag.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class MallResult extends ApiResponse {
    public MallResult(int code, String msg) {
        super(code, msg);
    }

    public List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        public String id;
        public String name;
        public String image;
        public List<ForumListBean> forumList;

        /**
         * Prices are strings, so they must be parsed before comparing or summing. isIntegral is an
         * int, not a boolean.
         */
        public static class ForumListBean {

            public String basicItemId;
            public String content;
            public String itemId;//商品ID
            public String mainImage;
            public String marketPrice;
            public String name;
            public int isIntegral;
            public String realPrice;
        }
    }
}
