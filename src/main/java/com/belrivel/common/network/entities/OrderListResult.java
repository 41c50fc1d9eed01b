/*
 * Response model for an order list arranged as a three-level expandable tree. Data (level 1, type
 * 1) is the order row, Item (level 2, type 2) is a product row under it, and ItemEnd (type 3) is a
 * closing summary row. AbstractExpandableItem keeps each node's children apart from the parsed
 * items list, so the children shown on expansion come from the sub-items added to that node.
 */
package com.belrivel.common.network.entities;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListResult extends ApiResponse {

    public OrderListResult(int code, String m) {
        super(code, m);
    }

    public List<Data> datas;

    public static class Data extends AbstractExpandableItem<OrderListResult.Item> implements MultiItemEntity {
        public String id;
        public String shopNumber;
        public String shopName;
        public String logo;
        public String createdDate;
        public int itemCount;
        public double realTotalAmount;
        public int status;
        /**
         * Parsed product list for this order; it is separate from the sub-items that expanding
         * this row displays.
         */
        public List<Item> items;

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 1;
        }
    }

    public static class Item extends AbstractExpandableItem<ItemEnd> implements MultiItemEntity {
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
            return 2;
        }

        @Override
        public int getLevel() {
            return 2;
        }

    }

    public static class ItemEnd implements MultiItemEntity {
        public double realTotalAmount;
        public int count;
        public int status;
        public String id;

        /**
         * Builds a summary row from values the caller supplies, such as an order's realTotalAmount
         * and item count; no parsed field holds ItemEnd objects.
         */
        public ItemEnd(double realTotalAmount, int count, int status, String id) {
            this.realTotalAmount = realTotalAmount;
            this.count = count;
            this.status = status;
            this.id = id;
        }

        public ItemEnd() {

        }

        @Override
        public int getItemType() {
            return 3;
        }
    }

}
