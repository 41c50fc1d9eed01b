/*
 * Wraps a list of advertisement banners in datas. The result itself is a MultiItemEntity with the
 * fixed item type 11, so the whole banner set can occupy one row in a multi-type list. Each
 * BannerItem is Parcelable, and its equality depends only on the image and the link.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;
import java.util.Objects;

public class GetBannerADResult extends ApiResponse implements MultiItemEntity {
    public GetBannerADResult(int code, String msg) {
        super(code, msg);
    }

    public List<BannerItem> datas;

    /**
     * Constant type 11, so the adapter must register the banner layout under this value.
     */
    @Override
    public int getItemType() {
        return 11;
    }

    public static class BannerItem implements Parcelable {

        public String advertImg;
        public String advertLink;
        public String advertName;
        public String id;
        public String advertType;

        /**
         * Compares only advertImg and advertLink, so two items with the same image and link but
         * different id, name or type are equal. Exact class matching means subclasses never equal
         * a BannerItem.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || BannerItem.class != o.getClass()) {
                return false;
            }
            BannerItem that = (BannerItem) o;
            return Objects.equals(advertImg, that.advertImg) &&
                    Objects.equals(advertLink, that.advertLink);
        }

        /**
         * Hashes the same two fields that equals compares, which keeps hash-based collections
         * consistent with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(advertImg, advertLink);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.advertName);
            dest.writeString(this.advertImg);
            dest.writeString(this.advertType);
            dest.writeString(this.advertLink);
        }

        public BannerItem() {
        }

        public BannerItem(Parcel in) {
            this.id = in.readString();
            this.advertName = in.readString();
            this.advertImg = in.readString();
            this.advertType = in.readString();
            this.advertLink = in.readString();
        }

        public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
            @Override
            public BannerItem createFromParcel(Parcel source) {
                return new BannerItem(source);
            }

            @Override
            public BannerItem[] newArray(int size) {
                return new BannerItem[size];
            }
        };
    }
}
