/*
 * Product card model used both as a Parcelable passed between screens and as a multi-type list row
 * whose type comes from itemType. Identity for equals and hashCode is the combination of name,
 * market price, member price and itemId, so two cards with those values equal compare equal in
 * collections even when other fields differ. Selection is stored as the int status and read and
 * written through isChecked and setChecked.
 */
package com.belrivel.common.network.entities;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

/**
 * 产品展示卡片
 */
public class ProductEntity implements Parcelable, MultiItemEntity {
    /**
     * Six fixed card background colors parsed once when the class loads. The array is shared by
     * all callers, and its entries can be changed because only the reference is final.
     */
    public static final int[] colors = new int[]{
            Color.parseColor("#DAF2EE"),
            Color.parseColor("#FCE6E6"),
            Color.parseColor("#FFE9EC"),
            Color.parseColor("#E6F1FC"),
            Color.parseColor("#DFF6F6"),
            Color.parseColor("#FCF2E6")
    };

    public String basicItemId;//商品Id
    public String name;//商品名称
    public String mainImage;//商品图片

    public String content;
    public String marketPrice;//商品市场价格
    public String realPrice;//商品会员价格

    public String itemId;//购物车Id

    public String orderNum;

    public int isShopRecommend;

    public int status;//状态 1选中

    public int type;//1.新增数据 2编辑入口 3 边操作边标签

    public String collectionId;
    public int bgColor;

    public int itemType = 1;//1商品 2添加

    public String spce;

    public String basicItemTypeImg;

    public String viceName;

    public ProductEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductEntity that = (ProductEntity) o;
        // Uses the same four fields as hashCode, so equal objects always hash alike; basicItemId,
        // status and type take no part.
        return Objects.equals(name, that.name) &&
                Objects.equals(marketPrice, that.marketPrice) &&
                Objects.equals(realPrice, that.realPrice) &&
                Objects.equals(itemId, that.itemId);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, marketPrice, realPrice, itemId);
    }

    public boolean isChecked() {
        // Only 1 counts as checked; any other status, such as 0 or 2, reads as unchecked, and
        // setChecked writes only 1 or 0.
        return status == 1;
    }

    public void setChecked(boolean checked) {
        status = checked ? 1 : 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in a fixed order that the Parcel constructor reads back. bgColor,
     * itemType and spce are not written, so a rebuilt object holds 0, 1 and null for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.basicItemId);
        dest.writeString(this.name);
        dest.writeString(this.mainImage);
        dest.writeString(this.content);
        dest.writeString(this.marketPrice);
        dest.writeString(this.realPrice);
        dest.writeString(this.itemId);
        dest.writeString(this.orderNum);
        dest.writeInt(this.isShopRecommend);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.collectionId);
        dest.writeString(this.basicItemTypeImg);
        dest.writeString(this.viceName);
    }

    public ProductEntity(Parcel in) {
        this.basicItemId = in.readString();
        this.name = in.readString();
        this.mainImage = in.readString();
        this.content = in.readString();
        this.marketPrice = in.readString();
        this.realPrice = in.readString();
        this.itemId = in.readString();
        this.orderNum = in.readString();
        this.isShopRecommend = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        this.collectionId = in.readString();
        this.basicItemTypeImg = in.readString();
        this.viceName = in.readString();
    }

    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
