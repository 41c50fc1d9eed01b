/*
 * Grid adapter for group members: each item is cast to a TIMUserProfile, and its avatar URL and
 * nickname are written into the item's image and name views.
 */
package com.belrivel.member.chat.ui.groupinfo;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.member.chat.R2;
import com.tencent.imsdk.TIMUserProfile;

public class GroupAdapter extends BaseQuickAdapter {

    public GroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindProfile(BaseViewHolder helper, TIMUserProfile profile) {
        SimpleDraweeView img = helper.getView(R2.Id.sdv_img);
        img.setImageURI(profile.getFaceUrl());
        TextView name = helper.getView(R2.Id.tv_name);
        name.setText(profile.getNickName());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProfile(helper, ((TIMUserProfile) item));
    }
}
