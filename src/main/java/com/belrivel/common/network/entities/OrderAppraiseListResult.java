/*
 * Response wrapper holding a list of per-item review entries, each usable as a multi-type list
 * row. getItemType maps flag to one of two view types, while size and getImg give bounds-checked
 * access to the images list.
 */
package com.belrivel.common.network.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class OrderAppraiseListResult extends ApiResponse {

    public OrderAppraiseListResult(int code, String m) {
        super(code, m);
    }

    public List<OrderAppraise> datas;

    //评价单个商品
    public class OrderAppraise implements MultiItemEntity {
        public String orderId;
        public String itemId;
        public String name;
        public String mainImage;

        public String memberName;
        public String memberImg;
        public String contactWay;

        public int score;
        public String content = "";
        public List<String> images;

        public List<String> videos;

        public String lastModifiedDate;

        public int flag;

        public int viewType = IS_OK;

        public static final int IS_OK = 1;
        public static final int NO_OK = 2;
        public int type;

        public int size() {
            return images == null ? 0 : images.size();
        }


        /**
         * Returns the image at pos, or "" when images is null, empty or has no index pos; e.g.
         * with two images, getImg(2) returns "".
         */
        public String getImg(int pos) {
            if (images != null && !images.isEmpty() && images.size() > pos) {
                return images.get(pos);
            }

            return "";
        }

        @Override
        public int getItemType() {
            // flag 0 selects IS_OK and any other value NO_OK. The result is also stored in
            // viewType, so its IS_OK default holds only until this is first called.
            if (flag == 0) {
                viewType = IS_OK;
            } else {
                viewType = NO_OK;
            }
            return viewType;
        }
    }
}
