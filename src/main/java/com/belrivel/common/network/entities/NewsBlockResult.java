/*
 * Response wrapper whose datas list carries news blocks, each a Parcelable BlockBean that can go
 * into a Bundle or Intent and be rebuilt later. The (code, msg) constructor passes straight to
 * ApiResponse. writeToParcel and the Parcel constructor must handle the same five strings in the
 * same order, and CREATOR is what Android calls to rebuild a bean or an array of them.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

import java.util.List;

public class NewsBlockResult extends ApiResponse {

    public NewsBlockResult(int code, String msg) {
        super(code, msg);
    }

    /**
     * Null until assigned, since the field has no initializer; check it before iterating.
     */
    public List<BlockBean> datas;

    public static class BlockBean implements Parcelable {

        public String id;
        public String blockName;
        public String blockDesc;
        public String blockImg;

        public String articleNumber;//板块新闻文章数量

        public BlockBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.blockName);
            dest.writeString(this.blockDesc);
            dest.writeString(this.blockImg);
            dest.writeString(this.articleNumber);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering only one
         * side shifts values into the wrong fields, e.g. blockName would receive the id.
         */
        public BlockBean(Parcel in) {
            this.id = in.readString();
            this.blockName = in.readString();
            this.blockDesc = in.readString();
            this.blockImg = in.readString();
            this.articleNumber = in.readString();
        }

        public static final Creator<BlockBean> CREATOR = new Creator<BlockBean>() {
            @Override
            public BlockBean createFromParcel(Parcel source) {
                return new BlockBean(source);
            }

            @Override
            public BlockBean[] newArray(int size) {
                return new BlockBean[size];
            }
        };
    }
}
