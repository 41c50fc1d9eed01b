/*
 * Paged response listing channel blocks. Paging counters sit beside a list of DatasBean rows, and
 * each row can be parcelled as five strings so one block can be handed to another screen.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

import java.util.List;

public class NewsChannelResult extends ApiResponse {

    /**
     * Paging counters copied from the response; nothing here checks that pageNum stays within
     * pageTotals.
     */
    private int total;
    private int pageTotals;
    private int pageNum;
    private int pageSize;

    public NewsChannelResult(int responseCode, String responseMessage) {
        super(responseCode, responseMessage);
    }

    /**
     * Rows of the current page; this stays null unless set, as no default is assigned.
     */
    private List<DatasBean> datas;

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
     * One channel block. articleNumber is kept as a String, so callers must parse it before doing
     * arithmetic.
     */
    public static class DatasBean implements Parcelable {

        private String id;
        private String blockName;
        private String blockDesc;
        private String blockImg;
        private String articleNumber;

        /**
         * The read order must match writeToParcel exactly: id, blockName, blockDesc, blockImg,
         * articleNumber.
         */
        protected DatasBean(Parcel in) {
            id = in.readString();
            blockName = in.readString();
            blockDesc = in.readString();
            blockImg = in.readString();
            articleNumber = in.readString();
        }

        /**
         * Writes the five strings in the order the Parcel constructor reads them; a new field must
         * be added to both methods at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(blockName);
            dest.writeString(blockDesc);
            dest.writeString(blockImg);
            dest.writeString(articleNumber);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Lets Parcel and Bundle rebuild DatasBean instances, including typed lists of them.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel in) {
                return new DatasBean(in);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };

        public String getArticleNumber() {
            return articleNumber;
        }

        public String getBlockDesc() {
            return blockDesc;
        }

        public String getBlockImg() {
            return blockImg;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getId() {
            return id;
        }

        public void setArticleNumber(String articleNumber) {
            this.articleNumber = articleNumber;
        }

        public void setBlockDesc(String blockDesc) {
            this.blockDesc = blockDesc;
        }

        public void setBlockImg(String blockImg) {
            this.blockImg = blockImg;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
