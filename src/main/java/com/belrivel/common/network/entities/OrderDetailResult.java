/*
 * Response model for a single order: Data holds the order header, its line items, its status log
 * and the delivery address, which reuses UserAddress. Item reports a fixed view type of 1, so
 * every line item gets the same view type in a multi-type adapter.
 */
package com.belrivel.common.network.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class OrderDetailResult extends ApiResponse {

    public OrderDetailResult(int code, String m) {
        super(code, m);
    }

    public Data datas;

    public static class Data {
        public String id;
        public String shopNumber;
        public String logo;
        public String createdDate;
        public String number;
        public String totalAmount;
        public String realTotalAmount;
        public String address;
        public int status;

        public List<Item> items;

        public List<OrderLog> orderLogs;

        public UserAddress userAddrDetRespDto;
    }

    /**
     * One status-history entry; UserAddress also reuses this type for its orderLogs list.
     */
    public static class OrderLog {
        public String lastModifiedDate;
        public int logStatus;
    }

    public static class Item implements MultiItemEntity {
        public String id;
        public String itemId;
        public String name;
        public String mainImage;
        public String specName;
        public int number;
        public String realPrice;
        public int status;

        public int type;

        public boolean gone;

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
