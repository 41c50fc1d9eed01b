/*
 * Response model for a list of shops. Each ShopBean is Parcelable and adds a combined address
 * string, a missing-coordinates check and a UI selection flag. The parcel write and read sequences
 * must stay in step: nine strings, then two doubles, then one byte for select.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

import java.util.List;

public class ShopListResult extends ApiResponse {
    public ShopListResult(int code, String msg) {
        super(code, msg);
    }

    public List<ShopBean> datas;

    public static class ShopBean implements Parcelable {
        public String logo;
        public String name;
        public String shopNumber;
        public String alias;
        public String province;
        public String city;
        public String county;
        public String detailedAddress;
        public String id;
        public double latitude;
        public double longitude;

        public String getShowAddress() {
            // Joins the four address parts with no separator; e.g. province "A", city "B", county
            // "C" and detailedAddress "D" give "ABCD".
            return province + city + county + detailedAddress;
        }

        public boolean isNoGps() {
            // True when either coordinate is below 0.00001, so the 0.0 default left by a missing
            // value counts as no position; e.g. latitude 0.0 with longitude 120.5 returns true.
            return latitude < 0.00001 || longitude < 0.00001;
        }

        /**
         * Starts the address parts as empty strings, so getShowAddress on a fresh bean returns ""
         * instead of text built from nulls.
         */
        public ShopBean() {
            province = "";
            city = "";
            county = "";
            detailedAddress = "";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean select = false;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.logo);
            dest.writeString(this.name);
            dest.writeString(this.shopNumber);
            dest.writeString(this.alias);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.county);
            dest.writeString(this.detailedAddress);
            dest.writeString(this.id);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            // select travels as a byte, 1 for true and 0 for false; the Parcel constructor treats
            // any nonzero byte as true.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        public ShopBean(Parcel in) {
            this.logo = in.readString();
            this.name = in.readString();
            this.shopNumber = in.readString();
            this.alias = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.county = in.readString();
            this.detailedAddress = in.readString();
            this.id = in.readString();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.select = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
            @Override
            public ShopBean createFromParcel(Parcel source) {
                return new ShopBean(source);
            }

            @Override
            public ShopBean[] newArray(int size) {
                return new ShopBean[size];
            }
        };
    }
}
