/*
 * Models a single forum post in datas. ForumBean holds the author, location, counters and praise
 * state, plus a list of image URLs. Its helper methods return display-ready values and fall back
 * to an empty string when a field is null or empty. ForumBean is a MultiItemEntity whose view type
 * comes from a public field, and it is Parcelable with a write order that the Parcel constructor
 * mirrors. The Parcel covers the data fields but not viewType.
 */
package com.belrivel.common.network.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class ForumInfoResult extends ApiResponse {
    public ForumInfoResult(int code, String msg) {
        super(code, msg);
    }

    public ForumBean datas;

    public static class ForumBean implements android.os.Parcelable, MultiItemEntity {

        public String forumMainPostsId;
        public String city;
        public String province;
        public String createdDate;
        public String title;
        public String content;
        public String createdId;
        public String memberImg;
        /**
         * This placeholder name holds only until JSON or the Parcel constructor overwrites it, and
         * the Parcel constructor copies whatever value was written, including null.
         */
        public String memberName = "示例用户";
        public String plateId;
        public String plateName;
        public int praiseCount;
        public int readCount;
        public int replyCount;
        public int sortStatus;
        public int praiseStatus;
        public List<String> imgList;

        /**
         * Praise state is stored as an int: 1 means praised, and any other value means not
         * praised. setChecked writes back 1 or 0.
         */
        public boolean getChecked() {
            return praiseStatus == 1;
        }

        public int size() {
            return imgList == null ? 0 : imgList.size();
        }

        /**
         * Returns "" rather than throwing when the list is null, empty, or too short. For example,
         * with 2 images, pos 1 returns the second image and pos 2 returns "".
         */
        public String getImg(int pos) {
            if (imgList == null || imgList.isEmpty())
                return "";
            if (imgList.size() <= pos)
                return "";
            return imgList.get(pos);
        }

        /**
         * Returns the text before the first space, so a value of the form "A B" gives "A". A null
         * or empty value gives "", and a value with no space is returned whole.
         */
        public String getDate() {
            if (TextUtils.isEmpty(createdDate) || !createdDate.contains(" "))
                return TextUtils.isEmpty(createdDate) ? "" : createdDate;
            String[] dates = createdDate.split(" ");
            return dates[0];
        }

        public String getContent() {
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            // The regex removes runs of newline characters at the start and end, and trim then
            // strips any remaining edge whitespace. Newlines inside the text are kept, so
            // "\n\nhi\nthere\n" becomes "hi\nthere".
            String result = content.replaceAll("^\n+|\n+$", "");
            return result.trim();
        }

        public void setChecked(boolean checked) {
            this.praiseStatus = checked ? 1 : 0;
        }

        public String getCreatedDate() {
            if (TextUtils.isEmpty(createdDate)) {
                return "";
            }
            // Replaces every "-0" with "-", which drops leading zeros after each dash, so "-05-07"
            // becomes "-5-7". Values such as "-10" are left unchanged.
            String str = createdDate.replace("-0", "-");
            return str;
        }

        /**
         * Defaults to 66666 and is returned by getItemType. Because writeToParcel skips this
         * field, a bean rebuilt from a Parcel starts again at 66666.
         */
        public int viewType = 66666;

        @Override
        public int getItemType() {
            return viewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.forumMainPostsId);
            dest.writeString(this.city);
            dest.writeString(this.province);
            dest.writeString(this.createdDate);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeStringList(this.imgList);
            dest.writeString(this.createdId);
            dest.writeString(this.memberImg);
            dest.writeString(this.memberName);
            dest.writeString(this.plateId);
            dest.writeString(this.plateName);
            dest.writeInt(this.praiseCount);
            dest.writeInt(this.readCount);
            dest.writeInt(this.replyCount);
            dest.writeInt(this.sortStatus);
            dest.writeInt(this.praiseStatus);
        }

        public ForumBean() {
        }

        public ForumBean(Parcel in) {
            this.forumMainPostsId = in.readString();
            this.city = in.readString();
            this.province = in.readString();
            this.createdDate = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.imgList = in.createStringArrayList();
            this.createdId = in.readString();
            this.memberImg = in.readString();
            this.memberName = in.readString();
            this.plateId = in.readString();
            this.plateName = in.readString();
            this.praiseCount = in.readInt();
            this.readCount = in.readInt();
            this.replyCount = in.readInt();
            this.sortStatus = in.readInt();
            this.praiseStatus = in.readInt();
        }

        /**
         * Parcelable looks up this CREATOR by name. createFromParcel delegates to the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<ForumBean> CREATOR = new Parcelable.Creator<ForumBean>() {
            @Override
            public ForumBean createFromParcel(Parcel source) {
                return new ForumBean(source);
            }

            @Override
            public ForumBean[] newArray(int size) {
                return new ForumBean[size];
            }
        };
    }
}
