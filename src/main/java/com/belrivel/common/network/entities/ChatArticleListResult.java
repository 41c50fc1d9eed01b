/*
 * API response whose datas reuses ForumInfoResult.ForumBean entries as its list; the constructor
 * just forwards status and message.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class ChatArticleListResult extends ApiResponse {
    
    public ChatArticleListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public List<ForumInfoResult.ForumBean> datas;
}
