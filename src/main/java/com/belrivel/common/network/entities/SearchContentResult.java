package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class SearchContentResult extends ApiResponse {
    public SearchContentResult(int code,String msg) {
        super(code,msg);
    }

    public List<DatasBean> datas;

    public static class DatasBean {
        public String forumPlateId;
        public String forumPlateName;

        /**
         * Reuses ForumInfoResult.ForumBean for the posts grouped under each plate.
         */
        public List<ForumInfoResult.ForumBean> forumList;

    }
}
