/*
 * Models a category-tree response in which datas holds top-level ClassificationBean nodes, and
 * each node carries its own children list and banner list, so the tree nests to any depth.
 * ClassificationBean extends AbstractExpandableItem and implements MultiItemEntity so an
 * expandable, multi-type list adapter can show it, using the server level shifted down by one as
 * both depth and view type. Both nested types are Parcelable, and each pairs a writeToParcel with
 * a Parcel constructor that must read the fields in exactly the order they were written.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class ClassificationResult extends ApiResponse {
    public ClassificationResult(int code, String msg) {
        super(code, msg);
    }

    public List<ClassificationBean> datas;

    public static class ClassificationBean extends AbstractExpandableItem<ClassificationBean> implements android.os.Parcelable, MultiItemEntity {

        public List<ClassificationBean> children;
        public List<Banner> categoryBannerRespDtos;
        public String createdDate;
        public String lastModifiedDate;
        public String id;
        public String image;
        public int isParent;
        public int level;
        public int sort;
        public int status;
        public String name;
        public String number;
        public String parentId;

        /**
         * The server level is one-based, so a level-1 node gets item type 0 and a level-2 node
         * gets type 1. The adapter's layouts must be registered against these shifted values.
         */
        public int getItemType() {
            return level - 1;
        }

        /**
         * Uses the same shift as getItemType, so a node's depth and its view type are always
         * equal.
         */
        public int getLevel() {
            return level - 1;
        }

        /**
         * Counts the node itself plus its direct children only, without descending into
         * grandchildren. For example, 3 children give 4, and a null children list gives 1.
         */
        public int getSize() {
            return children != null ? children.size() + 1 : 1;
        }

        /**
         * status doubles as the selection flag: 1 is checked and any other value is unchecked.
         * setChecked writes 1 or 0, which overwrites whatever status the server sent.
         */
        public boolean isChecked() {
            return status == 1;
        }

        public void setChecked(boolean checked) {
            status = checked ? 1 : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the wire format. The Parcel constructor reads the same
            // thirteen fields in the same sequence, so adding or moving a field means changing
            // both places together.
            dest.writeTypedList(this.children);
            dest.writeTypedList(this.categoryBannerRespDtos);
            dest.writeString(this.createdDate);
            dest.writeString(this.lastModifiedDate);
            dest.writeString(this.id);
            dest.writeString(this.image);
            dest.writeInt(this.isParent);
            dest.writeInt(this.level);
            dest.writeInt(this.sort);
            dest.writeInt(this.status);
            dest.writeString(this.name);
            dest.writeString(this.number);
            dest.writeString(this.parentId);
        }

        public ClassificationBean() {
        }

        public ClassificationBean(Parcel in) {
            // Passes ClassificationBean's own CREATOR, so nested children are rebuilt recursively
            // through this same constructor at every depth.
            this.children = in.createTypedArrayList(CREATOR);
            this.categoryBannerRespDtos = in.createTypedArrayList(Banner.CREATOR);
            this.createdDate = in.readString();
            this.lastModifiedDate = in.readString();
            this.id = in.readString();
            this.image = in.readString();
            this.isParent = in.readInt();
            this.level = in.readInt();
            this.sort = in.readInt();
            this.status = in.readInt();
            this.name = in.readString();
            this.number = in.readString();
            this.parentId = in.readString();
        }

        /**
         * Parcelable looks up this static CREATOR by name. createFromParcel delegates to the
         * Parcel constructor, and newArray sizes typed arrays.
         */
        public static final Parcelable.Creator<ClassificationBean> CREATOR = new Parcelable.Creator<ClassificationBean>() {
            @Override
            public ClassificationBean createFromParcel(Parcel source) {
                return new ClassificationBean(source);
            }

            @Override
            public ClassificationBean[] newArray(int size) {
                return new ClassificationBean[size];
            }
        };
    }

    /**
     * A banner attached to a category, holding an image, a link url and a catId. It is parceled as
     * three strings in declaration order.
     */
    public static class Banner implements Parcelable {
        public String image;
        public String url;
        public String catId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.url);
            dest.writeString(this.catId);
        }

        public Banner() {
        }

        public Banner(Parcel in) {
            this.image = in.readString();
            this.url = in.readString();
            this.catId = in.readString();
        }

        public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
            @Override
            public Banner createFromParcel(Parcel source) {
                return new Banner(source);
            }

            @Override
            public Banner[] newArray(int size) {
                return new Banner[size];
            }
        };
    }
}
