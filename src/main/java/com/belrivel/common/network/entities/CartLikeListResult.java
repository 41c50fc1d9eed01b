/*
 * API response holding a list of Data items. These are parcelable list entries that always report
 * view type PRODUCT, and they carry product and owner fields as plain values.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class CartLikeListResult extends ApiResponse {
    public List<Data> datas;

    public CartLikeListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public static class Data implements Parcelable, MultiItemEntity {
        /**
         * Constant view type returned by every Data, whatever its fields hold.
         */
        public static final int PRODUCT = 2;

        public int count;
        public int status;
        public String id;
        public String itemId;
        public String mainImage;
        public String name;
        public String number;
        /**
         * realPrice is kept as text here, so any arithmetic on it needs parsing first.
         */
        public String realPrice;
        public String content;
        public String userId;

        @Override
        public int getItemType() {
            return PRODUCT;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ten fields are written, the ints first and then the strings. The Parcel constructor must
         * read the same types in the same order, or every later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeInt(this.status);
            dest.writeString(this.id);
            dest.writeString(this.itemId);
            dest.writeString(this.mainImage);
            dest.writeString(this.name);
            dest.writeString(this.number);
            dest.writeString(this.realPrice);
            dest.writeString(this.content);
            dest.writeString(this.userId);
        }

        public Data() {
        }

        public Data(Parcel in) {
            this.count = in.readInt();
            this.status = in.readInt();
            this.id = in.readString();
            this.itemId = in.readString();
            this.mainImage = in.readString();
            this.name = in.readString();
            this.number = in.readString();
            this.realPrice = in.readString();
            this.content = in.readString();
            this.userId = in.readString();
        }

        /**
         * Lets Parcel readers rebuild Data through the Parcel constructor and allocate typed
         * arrays.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
