/*
 * Response model for a single forum plate, whose record sits in DatasBean. Each field is public
 * and also has a getter and setter, so direct field access and the accessors read and write the
 * same value, and a JSON mapper or caller can use either route.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class PlateInfoResult extends ApiResponse {

    /**
     * Null until assigned through setDatas or direct assignment; the accessors add no checks or
     * defaults.
     */
    public DatasBean datas;

    public PlateInfoResult(int code, String msg) {
        super(code, msg);
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Plate record with display text, images and counters. The ints default to 0 and the strings
     * to null when a value is never set, and none of the accessors substitute anything else.
     */
    public static class DatasBean {
        public String bannerImg;
        public String createdDate;
        public int forumCount;
        public String forumPlateCode;
        public String forumPlateDescribe;
        public String forumPlateId;
        public String forumPlateImg;
        public String forumPlateName;
        /**
         * Kept as a raw int; nothing here turns it into a boolean, so callers compare the number
         * themselves.
         */
        public int isDel;
        /**
         * Stored as delivered; this class does not sort anything by it.
         */
        public int sortOrder;

        public String getBannerImg() {
            return bannerImg;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getForumCount() {
            return forumCount;
        }

        public String getForumPlateCode() {
            return forumPlateCode;
        }

        public String getForumPlateDescribe() {
            return forumPlateDescribe;
        }

        public String getForumPlateId() {
            return forumPlateId;
        }

        public String getForumPlateImg() {
            return forumPlateImg;
        }

        public String getForumPlateName() {
            return forumPlateName;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setForumCount(int forumCount) {
            this.forumCount = forumCount;
        }

        public void setForumPlateCode(String forumPlateCode) {
            this.forumPlateCode = forumPlateCode;
        }

        public void setForumPlateDescribe(String forumPlateDescribe) {
            this.forumPlateDescribe = forumPlateDescribe;
        }

        public void setForumPlateId(String forumPlateId) {
            this.forumPlateId = forumPlateId;
        }

        public void setForumPlateImg(String forumPlateImg) {
            this.forumPlateImg = forumPlateImg;
        }

        public void setForumPlateName(String forumPlateName) {
            this.forumPlateName = forumPlateName;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }
    }
}
