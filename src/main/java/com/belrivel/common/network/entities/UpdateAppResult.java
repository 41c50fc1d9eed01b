/*
 * Server answer of the version check, whose Data can travel through an Intent or Bundle as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

public class UpdateAppResult extends ApiResponse {

    public Data datas;

    public UpdateAppResult(int code, String msg) {
        super(code, msg);
    }

    public Data getDatas() {
        return datas;
    }

    /**
     * The newest version: a versionCode above the installed one means an update; a non-zero
     * isForced keeps the dialog from being cancelled.
     */
    public static class Data implements Parcelable {
        public int versionCode;
        public String version;
        public String description;
        public String downloadUrl;
        public int isForced;

        /**
         * Leaves every field at its default, 0 or null.
         */
        public Data() {
        }

        /**
         * The order is versionCode, version, description, downloadUrl, isForced; a new field must
         * go at the same position in both methods, or every later value is read wrongly.
         */
        public Data(Parcel in) {
            versionCode = in.readInt();
            version = in.readString();
            description = in.readString();
            downloadUrl = in.readString();
            isForced = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(versionCode);
            dest.writeString(version);
            dest.writeString(description);
            dest.writeString(downloadUrl);
            dest.writeInt(isForced);
        }

        /**
         * Returns 0 because Data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform looks up this static field by the name CREATOR to rebuild Data, including
         * arrays of it.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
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
