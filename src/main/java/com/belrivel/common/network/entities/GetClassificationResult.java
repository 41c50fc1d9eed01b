/*
 * Response carrying a tree of classification rows for an expandable list. Each row is Parcelable
 * and nests its children recursively through the same CREATOR, so a whole subtree travels in one
 * parcel.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.network.ApiResponse;

import java.util.List;

public class GetClassificationResult extends ApiResponse {
    /**
     * Top-level rows only; deeper levels live in each row's children list.
     */
    public List<Data> datas;

    public GetClassificationResult(int responseCode, String responseMessage) {
        super(responseCode, responseMessage);
    }

    public static class Data extends AbstractExpandableItem<Data> implements Parcelable, MultiItemEntity {
        public String createdDate;
        public String lastModifiedDate;
        public String id;
        public String image;
        public int isParent;
        public int level;
        public String name;
        public String number;
        public String parentId;
        public int sort;
        public int status;
        public List<Data> children;

        /**
         * Depth reported to the expandable adapter base class, taken directly from the server's
         * level field.
         */
        @Override
        public int getLevel() {
            return level;
        }

        /**
         * The view type is the isParent flag, so parent and leaf rows can be bound to different
         * layouts.
         */
        @Override
        public int getItemType() {
            return isParent;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Reads fields in exactly the order writeToParcel writes them, children first; changing
         * the order in only one of the two methods corrupts every field after the change.
         */
        protected Data(Parcel in) {
            // Recursive: each child is rebuilt by this same constructor, and a list written as
            // null comes back as null.
            children = in.createTypedArrayList(CREATOR);
            createdDate = in.readString();
            lastModifiedDate = in.readString();
            id = in.readString();
            image = in.readString();
            isParent = in.readInt();
            level = in.readInt();
            sort = in.readInt();
            status = in.readInt();
            name = in.readString();
            number = in.readString();
            parentId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only these twelve fields are written, so any expansion state kept by the base class is
         * lost across a parcel round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(children);
            dest.writeString(createdDate);
            dest.writeString(lastModifiedDate);
            dest.writeString(id);
            dest.writeString(image);
            dest.writeInt(isParent);
            dest.writeInt(level);
            dest.writeInt(sort);
            dest.writeInt(status);
            dest.writeString(name);
            dest.writeString(number);
            dest.writeString(parentId);
        }
    }
}
