/*
 * Carries a list of dealers in datas. Each Dealer holds a name, a phone, an address split into
 * province, city, county and a detailed line, a float distance, an id and a dealer code. Dealer is
 * Parcelable, so a list entry can be handed to another screen and rebuilt there field by field.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

import java.util.List;

public class DealerListResult extends ApiResponse {
    public DealerListResult(int code, String msg) {
        super(code, msg);
    }

    public List<Dealer> datas;

    public static class Dealer implements Parcelable {
        public String dealerName;
        public String chargePhone;
        public String detailedAddress;
        public String province;
        public String city;
        public String county;
        /**
         * Stored as a float and parceled with writeFloat, so it keeps fractional values across a
         * Parcel round trip.
         */
        public float distance;
        public String id;
        public String dealerCode;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dealerName);
            dest.writeString(this.chargePhone);
            dest.writeString(this.detailedAddress);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.county);
            dest.writeFloat(this.distance);
            dest.writeString(this.id);
            dest.writeString(this.dealerCode);
        }

        /**
         * This is the only constructor, so a Dealer is built either from a Parcel or by whatever
         * fills fields without calling a constructor. It mirrors the write order exactly.
         */
        public Dealer(Parcel in) {
            this.dealerName = in.readString();
            this.chargePhone = in.readString();
            this.detailedAddress = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.county = in.readString();
            this.distance = in.readFloat();
            this.id = in.readString();
            this.dealerCode = in.readString();
        }

        /**
         * Parcelable looks up this CREATOR by name. createFromParcel delegates to the Parcel
         * constructor, and newArray supports typed lists.
         */
        public static final Creator<Dealer> CREATOR = new Creator<Dealer>() {
            @Override
            public Dealer createFromParcel(Parcel source) {
                return new Dealer(source);
            }

            @Override
            public Dealer[] newArray(int size) {
                return new Dealer[size];
            }
        };
    }
}
