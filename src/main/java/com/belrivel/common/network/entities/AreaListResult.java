/*
 * API response whose datas is a list of AreaBean entries. AreaBean is a parcelable record of
 * label, value, acronym, letterAll and a select flag, so it can cross Android components through a
 * Parcel.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

import java.util.List;

public class AreaListResult extends ApiResponse {

    public List<AreaBean> datas;

    public AreaListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public List<AreaBean> getDatas() {
        return datas;
    }

    public static class AreaBean implements Parcelable {
        public String label;
        public String value;
        public String acronym;
        /**
         * Carried through parcels but not covered by the getters and setters; it defaults to
         * false.
         */
        public boolean select;
        public String letterAll;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order label, value, select, acronym, letterAll, which is not the
            // declaration order. The Parcel constructor reads in exactly this order, so both must
            // change together.
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            dest.writeString(this.acronym);
            dest.writeString(this.letterAll);
        }

        public AreaBean() {
        }

        public AreaBean(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.select = in.readByte() != 0;
            this.acronym = in.readString();
            this.letterAll = in.readString();
        }

        /**
         * Lets Parcel readers such as readParcelable and createTypedArrayList rebuild beans
         * through the Parcel constructor.
         */
        public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
            @Override
            public AreaBean createFromParcel(Parcel source) {
                return new AreaBean(source);
            }

            @Override
            public AreaBean[] newArray(int size) {
                return new AreaBean[size];
            }
        };
    }
}
