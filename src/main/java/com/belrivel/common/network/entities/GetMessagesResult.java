/*
 * Carries a list of user messages in datas. Each MessageBean holds content, an int contentStatus,
 * ids, a timestamp string, remark, type codes and names, user details and a detail link.
 * MessageBean is Parcelable so a message can be passed to another component, and its Parcel
 * constructor reads back the same eleven fields in the order writeToParcel emits them.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiResponse;

import java.util.List;

public class GetMessagesResult extends ApiResponse {
    public GetMessagesResult(int code, String msg) {
        super(code, msg);
    }

    public List<MessageBean> datas;

    public static class MessageBean implements Parcelable {

        public String content;
        /**
         * contentStatus is the only int among these fields, and it is parceled with writeInt in
         * second position.
         */
        public int contentStatus;
        public String id;
        public String lastModifiedDate;
        public String remark;
        public String type;
        public String typeName;
        public String userId;
        public String userName;
        public String userType;
        public String detailUrl;//跳转详情地址

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeInt(this.contentStatus);
            dest.writeString(this.id);
            dest.writeString(this.lastModifiedDate);
            dest.writeString(this.remark);
            dest.writeString(this.type);
            dest.writeString(this.typeName);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.userType);
            dest.writeString(this.detailUrl);
        }

        public MessageBean() {
        }

        /**
         * Used only by CREATOR. The no-argument constructor serves code that fills the public
         * fields directly.
         */
        public MessageBean(Parcel in) {
            this.content = in.readString();
            this.contentStatus = in.readInt();
            this.id = in.readString();
            this.lastModifiedDate = in.readString();
            this.remark = in.readString();
            this.type = in.readString();
            this.typeName = in.readString();
            this.userId = in.readString();
            this.userName = in.readString();
            this.userType = in.readString();
            this.detailUrl = in.readString();
        }

        /**
         * Parcelable looks up this CREATOR by name. createFromParcel delegates to the Parcel
         * constructor, and newArray supports typed arrays.
         */
        public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel source) {
                return new MessageBean(source);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };
    }
}
