/*
 * Delivery address model used both as a Parcelable between screens and as a multi-type list row
 * typed by viewType. Identity is the id alone, so equals and hashCode treat edited copies of one
 * address as the same entry. Display helpers mask the phone number and join address parts, and
 * return empty text when both phone and name are empty.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Objects;

public class UserAddress implements Parcelable, MultiItemEntity {
    public String id;
    public String phone;
    public String name;
    public String province;
    public String city;
    public String district;
    public String county;
    public String area;
    public String code;
    public String details;
    public int isDefault;

    /**
     * Not written to the parcel, so it is null after an object is rebuilt from one.
     */
    public List<OrderDetailResult.OrderLog> orderLogs;
    public int viewType = 1;

    public UserAddress() {
    }

    public UserAddress(String name) {
        this.name = name;

    }

    public String getPhoneS() {
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else {
            // Masking needs more than seven characters. The regex then replaces the middle four of
            // each run of eleven digits, e.g. "12345678901" becomes "123****8901", while a
            // nine-digit number has no such run and comes back unchanged.
            if (phone.length() > 7) {
                return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else {
                return phone;
            }
        }

    }

    public boolean isDef() {
        return isDefault == 1;
    }

    public void setDef(boolean def) {
        isDefault = def ? 1 : 0;
    }

    /**
     * Counts as empty only when both phone and name are empty; an address with just a name is not
     * empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(phone) && TextUtils.isEmpty(name);
    }

    public String getShowAddress() {
        if (isEmpty()) return "";
        // Uses province, city, district and details; county and area are not part of the text
        // shown.
        return province + city + district + (details);
    }

    public String getShowAddressNoDetail() {
        if (isEmpty()) return "";
        return province + city + district;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact UserAddress class, and two addresses whose ids are both null compare
        // equal.
        if (obj == null || UserAddress.class != obj.getClass()) return false;
        UserAddress userAddress = (UserAddress) obj;
        return Objects.equals(id, userAddress.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.county);
        dest.writeString(this.area);
        dest.writeString(this.code);
        dest.writeString(this.details);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.viewType);
    }

    public UserAddress(Parcel in) {
        this.id = in.readString();
        this.phone = in.readString();
        this.name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.county = in.readString();
        this.area = in.readString();
        this.code = in.readString();
        this.details = in.readString();
        this.isDefault = in.readInt();
        this.viewType = in.readInt();
    }

    public static final Parcelable.Creator<UserAddress> CREATOR = new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel source) {
            return new UserAddress(source);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    @Override
    public int getItemType() {
        return viewType;
    }
}
