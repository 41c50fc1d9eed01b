/*
 * Response model for a user search. The paging counters sit on the response itself, while datas
 * holds a single DatasBean, not a list. Every field is public and also exposed through a getter
 * and setter, so both routes touch the same storage.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class SearchUserResult extends ApiResponse {
    public SearchUserResult(int code,String msg) {
        super(code,msg);
    }

    /**
     * One member record; null when no value was set.
     */
    public DatasBean datas;
    /**
     * The four paging ints default to 0 when no value is set. No accessor validates them or
     * derives one from another; pageTotals, for example, is not computed from total and pageSize.
     */
    public int pageNum;
    public int pageSize;
    public int pageTotals;
    public int total;

    public DatasBean getDatas() {
        return datas;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageTotals() {
        return pageTotals;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageTotals(int pageTotals) {
        this.pageTotals = pageTotals;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Member profile with identity codes, display name and image, contact and location fields, and
     * a numeric status.
     */
    public static class DatasBean {
        public String city;
        public String contactWay;
        public String id;
        public String memberCode;
        public String memberGeneration;
        public String memberImg;
        public String memberName;
        public String province;
        /**
         * Raw int status; any meaning of its values is left to callers.
         */
        public int status;

        public String getCity() {
            return city;
        }

        public String getContactWay() {
            return contactWay;
        }

        public String getId() {
            return id;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberGeneration() {
            return memberGeneration;
        }

        public String getMemberImg() {
            return memberImg;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getProvince() {
            return province;
        }

        public int getStatus() {
            return status;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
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

        public void setMemberImg(String memberImg) {
            this.memberImg = memberImg;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
