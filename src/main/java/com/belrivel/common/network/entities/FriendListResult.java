/*
 * Models one page of a member list. datas holds the entries, while pageNum, pageSize, pageTotals
 * and total sit on the result itself rather than inside datas. Each DatasBean holds a contact
 * field, an id, a member code, an image and a name. Every field is public and also has a plain
 * getter and setter, so callers may use either route.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class FriendListResult extends ApiResponse {
    public FriendListResult(int code, String msg) {
        super(code, msg);
    }

    public List<DatasBean> datas;
    /**
     * These paging counters are plain ints with no checks against one another or against
     * datas.size(), so callers must not assume they agree.
     */
    public int pageNum;
    public int pageSize;
    public int pageTotals;
    public int total;

    public List<DatasBean> getDatas() {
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

    public void setDatas(List<DatasBean> datas) {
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
     * One member entry, holding only strings for contact, id, code, image and name.
     */
    public static class DatasBean {

        public String contactWay;
        public String id;
        public String memberCode;
        public String memberImg;
        public String memberName;

        public String getContactWay() {
            return contactWay;
        }

        public String getId() {
            return id;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberImg() {
            return memberImg;
        }

        public String getMemberName() {
            return memberName;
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

        public void setMemberImg(String memberImg) {
            this.memberImg = memberImg;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }
    }
}
