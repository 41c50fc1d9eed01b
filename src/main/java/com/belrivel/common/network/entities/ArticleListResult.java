/*
 * API response holding a list of ArticleBean. Each ArticleBean is a parcelable list item whose
 * view type depends on whether articleImg is set, and whose getImg picks the matching picture for
 * that type.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class ArticleListResult extends ApiResponse {

    public List<ArticleBean> datas;

    public ArticleListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    /**
     * Implements MultiItemEntity so a multi-type list adapter can call getItemType.
     */
    public static class ArticleBean implements Parcelable,MultiItemEntity {
        public String id;

        public String articleTitle;

        public String articleViceTitle;

        public String articleAppearanceTitle;

        public String articleImg;

        public String createdDate;

        public int fabulousNumber;

        public List<String> articleImgList;

        public String lastModifiedDate;

        /**
         * 列表项不支持选中，始终返回 false
         *
         * @return
         */
        public boolean getChecked() {
            return false;
        }

        /**
         * Ignores the value, which is consistent with getChecked.
         */
        public void setChecked(boolean checked) {

        }

        /**
         * Type 2 returns articleImg. Otherwise it returns the first articleImgList entry, or an
         * empty string when that list is null or empty; an empty articleImg with list [p1,p2]
         * gives p1.
         */
        public String getImg() {
            if (getItemType() == 2) {
                return articleImg;
            }
            if (articleImgList != null && !articleImgList.isEmpty()) {
                return articleImgList.get(0);
            }
            return "";
        }

        /**
         * Any non-empty articleImg gives 2; a null or empty one gives 66666, whatever
         * articleImgList holds.
         */
        @Override
        public int getItemType() {
            if(!TextUtils.isEmpty(articleImg)){
                return 2;
            }
            return 66666;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.articleTitle);
            dest.writeString(this.articleViceTitle);
            dest.writeString(this.articleImg);
            dest.writeString(this.createdDate);
            dest.writeInt(this.fabulousNumber);
            dest.writeStringList(this.articleImgList);
            dest.writeString(this.lastModifiedDate);
            dest.writeString(this.articleAppearanceTitle);
        }

        public ArticleBean() {
        }

        public ArticleBean(Parcel in) {
            this.id = in.readString();
            this.articleTitle = in.readString();
            this.articleViceTitle = in.readString();
            this.articleImg = in.readString();
            this.createdDate = in.readString();
            this.fabulousNumber = in.readInt();
            // createStringArrayList pairs with writeStringList above and restores a null list as
            // null.
            this.articleImgList = in.createStringArrayList();
            this.lastModifiedDate = in.readString();
            this.articleAppearanceTitle = in.readString();
        }

        public static final Parcelable.Creator<ArticleBean> CREATOR = new Parcelable.Creator<ArticleBean>() {
            @Override
            public ArticleBean createFromParcel(Parcel source) {
                return new ArticleBean(source);
            }

            @Override
            public ArticleBean[] newArray(int size) {
                return new ArticleBean[size];
            }
        };
    }
}
