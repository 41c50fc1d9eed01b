/*
 * Response holding reply entries in datas and a separate int total. Each Data entry carries text
 * and voice reply fields, the replier's image, and topic and reply ids.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class ReplyListResult extends ApiResponse {
    public ReplyListResult(int code,String m) {
        super(code,m);
    }

    public int total;

    public List<Data> datas;


    public static class Data{
        public String id;
        public String lastModifiedDate;
        public String memberImg;
        public String replyContent;
        public String replyVoiceContent;
        public int replyVoiceSecond;
        public String resumeReplyBy;
        public String resumeReplyId;
        public String topicId;
    }

}
