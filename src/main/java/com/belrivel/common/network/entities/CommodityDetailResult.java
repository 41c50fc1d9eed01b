/*
 * Wraps one product's detail payload in datas. Prices are kept as strings, display images as a
 * list of strings, and favourite state as the boolean collection.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class CommodityDetailResult extends ApiResponse {

    public CommodityDetailResult(int code, String msg) {
        super(code, msg);
    }

    public CommodityDetailBean datas;

    public static class CommodityDetailBean {

        public String content;
        public String id;
        public String itemId;
        /**
         * marketPrice and realPrice are strings, so callers must parse them before doing any
         * arithmetic.
         */
        public String marketPrice;
        public String mainImage;
        public String realPrice;
        public String name;
        public String number;
        public String viceName;//副标题名称
        public int type;
        public int occupiedInventory;//库存
        public boolean collection;
        public String specValue;
        /**
         * shareUrl starts as an empty string rather than null when the bean is built through its
         * constructor.
         */
        public String shareUrl = "";
        public String shopNumber;
        public String catId;


        public List<String> images;//展示图


    }
}
