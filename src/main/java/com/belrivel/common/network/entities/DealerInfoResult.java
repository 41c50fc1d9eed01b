/*
 * Carries a single dealer's name, contact phone and address in datas. The Parcelable support lets
 * the object travel between Android components, with the three strings written and read in one
 * fixed order.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

public class DealerInfoResult extends ApiResponse {
    public DealerInfoResult(int code, String msg) {
        super(code, msg);
    }

    public DealerInfo datas;

    public static class DealerInfo implements android.os.Parcelable {
        public String dealerName;
        public String chargePhone;
        public String address;

        /**
         * This is the only constructor, so any code that builds a DealerInfo directly must supply
         * a Parcel. It reads name, phone and address in the same order that writeToParcel writes
         * them.
         */
        public DealerInfo(Parcel in) {
            this.dealerName = in.readString();
            this.chargePhone = in.readString();
            this.address = in.readString();
        }

        /**
         * Parcelable finds this CREATOR by name. createFromParcel delegates to the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<DealerInfo> CREATOR = new Parcelable.Creator<DealerInfo>() {
            @Override
            public DealerInfo createFromParcel(Parcel source) {
                return new DealerInfo(source);
            }

            @Override
            public DealerInfo[] newArray(int size) {
                return new DealerInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dealerName);
            dest.writeString(chargePhone);
            dest.writeString(address);
        }
    }
}
