/*
 * Response listing forum plates as TopicBean entries, each with id, code, name, image and a forum
 * count; it holds fewer fields than PlateInfoResult.DatasBean.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class TopicListResult extends ApiResponse {

    public TopicListResult(int code,String msg) {
        super(code,msg);
    }
    public List<TopicBean> datas;


    public static class TopicBean {

        public int forumCount;
        public String forumPlateCode;
        public String forumPlateId;
        public String forumPlateImg;
        public String forumPlateName;

    }
}
