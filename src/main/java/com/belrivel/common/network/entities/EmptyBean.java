/*
 * Serves as a placeholder list row for empty states, pairing an image resource, a message, a
 * height and an optional tag. getItemType returns the public viewType field, which defaults to 3.
 */
package com.belrivel.common.network.entities;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.shared.core.R;

public class EmptyBean implements MultiItemEntity {
    /**
     * Public, so callers can switch this row to another registered layout type. The adapter must
     * map whichever value is used to its empty-state layout.
     */
    public int viewType = 3;

    /**
     * Field initializers run before this body, so the default imgRes and msg are replaced here,
     * while height keeps WRAP_CONTENT.
     */
    public EmptyBean(int imgRes, String msg) {
        this.imgRes = imgRes;
        this.msg = msg;
    }

    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int imgRes = R.drawable.bg_list_empty;
    public String msg = "暂无数据";
    public Object tag;

    public EmptyBean(String msg) {
        this.msg = msg;
    }

    public EmptyBean() {
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
