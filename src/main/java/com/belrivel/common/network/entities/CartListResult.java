/*
 * API response holding a list of CartItem. CartItem is a parcelable list entry whose equality
 * rests on itemId and count, whose view type is always 1, and whose fields travel through a Parcel
 * in a fixed order.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;
import java.util.Objects;

public class CartListResult extends ApiResponse {
    public List<CartItem> datas;

    public CartListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public static class CartItem implements Parcelable, MultiItemEntity {
        public int count;
        public int status;
        public int occupiedInventory;
        public int type;
        public String id;
        public String itemId;
        public String mainImage;
        public String name;
        public String number;
        /**
         * realPrice is a double while marketPrice stays text, so they are parcelled with
         * writeDouble and writeString respectively.
         */
        public double realPrice;
        public String marketPrice;
        /**
         * Starts as an empty string for beans built with the no-arg constructor. The Parcel
         * constructor overwrites it with whatever was written, null included.
         */
        public String specName="";
        public String userId;
        public String shopNumber;


        public boolean gone;

        /**
         * Only count and itemId decide equality. The same item with a different count is unequal,
         * while rows that differ in id, price or gone are equal. hashCode uses the same pair,
         * which keeps the two consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CartItem cartItem = (CartItem) o;
            return Objects.equals(count, cartItem.count) &&
                    Objects.equals(itemId, cartItem.itemId);
        }

        @Override
        public int hashCode() {

            return Objects.hash(count, itemId);
        }

        /**
         * Every CartItem reports view type 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeInt(this.status);
            dest.writeInt(this.occupiedInventory);
            dest.writeInt(this.type);
            dest.writeString(this.id);
            dest.writeString(this.itemId);
            dest.writeString(this.mainImage);
            dest.writeString(this.name);
            dest.writeString(this.number);
            dest.writeDouble(this.realPrice);
            dest.writeString(this.marketPrice);
            dest.writeString(this.specName);
            dest.writeString(this.userId);
            dest.writeString(this.shopNumber);
            dest.writeByte(this.gone ? (byte) 1 : (byte) 0);
        }

        public CartItem() {
        }

        public CartItem(Parcel in) {
            this.count = in.readInt();
            this.status = in.readInt();
            this.occupiedInventory = in.readInt();
            this.type = in.readInt();
            this.id = in.readString();
            this.itemId = in.readString();
            this.mainImage = in.readString();
            this.name = in.readString();
            this.number = in.readString();
            this.realPrice = in.readDouble();
            this.marketPrice = in.readString();
            this.specName = in.readString();
            this.userId = in.readString();
            this.shopNumber = in.readString();
            this.gone = in.readByte() != 0;
        }

        /**
         * Rebuilds a CartItem from a Parcel and sizes typed arrays for Parcel readers.
         */
        public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
            @Override
            public CartItem createFromParcel(Parcel source) {
                return new CartItem(source);
            }

            @Override
            public CartItem[] newArray(int size) {
                return new CartItem[size];
            }
        };
    }
}
