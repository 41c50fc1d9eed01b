/*
 * API response holding a list of DatasBean poster entries. Each entry is a plain record of id,
 * name, content, image address and link, with getters and setters.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class ChatBannerResult extends ApiResponse {
    public ChatBannerResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public List<DatasBean> datas;


    /**
     * Returns the field itself, so changes made to the returned list show in this response.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference; passing null leaves datas null.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Holds no logic. Every accessor reads or writes one field directly, and none of them checks
     * for null.
     */
    public static class DatasBean {

        public String id;
        /**
         * 海报名称
         */
        public String posterName;
        /**
         * 海报内容
         */
        public String posterContent;
        /**
         * 海报图片地址
         */
        public String posterImg;
        /**
         * 海报跳转的链接地址
         */
        public String posterLink;

        public String getId() {
            return id;
        }

        public String getPosterContent() {
            return posterContent;
        }

        public String getPosterImg() {
            return posterImg;
        }

        public String getPosterLink() {
            return posterLink;
        }

        public String getPosterName() {
            return posterName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPosterContent(String posterContent) {
            this.posterContent = posterContent;
        }

        public void setPosterImg(String posterImg) {
            this.posterImg = posterImg;
        }

        public void setPosterLink(String posterLink) {
            this.posterLink = posterLink;
        }

        public void setPosterName(String posterName) {
            this.posterName = posterName;
        }
    }
}
