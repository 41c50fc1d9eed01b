/*
 * Wraps a small member record in datas, holding an id, a member code and a generation string, each
 * exposed through public fields as well as plain getters and setters.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class GetUserSigResult extends ApiResponse {
    public GetUserSigResult(int code, String msg) {
        super(code, msg);
    }

    public DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Plain holder with no validation, so any field may be null when the response omits it.
     */
    public static class DatasBean {

        public String id;
        public String memberCode;
        public String memberGeneration;

        public String getId() {
            return id;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberGeneration() {
            return memberGeneration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setMemberGeneration(String memberGeneration) {
            this.memberGeneration = memberGeneration;
        }
    }
}
