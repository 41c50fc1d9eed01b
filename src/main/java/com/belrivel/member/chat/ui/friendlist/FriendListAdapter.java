/*
 * Binds FriendListResult.DatasBean items into friend rows that show an avatar and a name, with an
 * optional checkbox for selection modes. Checkbox clicks are registered as child clicks, so the
 * hosting list receives them through its item-child click listener.
 */
package com.belrivel.member.chat.ui.friendlist;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.FriendListResult;
import com.belrivel.member.chat.R2;

public class FriendListAdapter extends BaseQuickAdapter {

    /**
     * When true, the checkbox is made visible; when false, it keeps whatever visibility the row
     * layout gives it.
     */
    private boolean selectable = false;

    public FriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FriendListAdapter(int layoutResId, boolean selectable) {
        this(layoutResId);
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item must be a DatasBean or this cast throws.
        bindFriend(helper, (FriendListResult.DatasBean) item);
    }

    protected void bindFriend(BaseViewHolder helper, FriendListResult.DatasBean item) {
        ((SimpleDraweeView) helper.getView(R2.Id.sdv_img)).setImageURI(item.getMemberImg());
        // A non-empty image string is parsed as a URI; otherwise the default user icon resource is
        // shown.
        if (!TextUtils.isEmpty(item.getMemberImg())) {
            ((SimpleDraweeView) helper.getView(R2.Id.sdv_img)).setImageURI(Uri.parse(item.getMemberImg()));
        } else {
            ((SimpleDraweeView) helper.getView(R2.Id.sdv_img)).setActualImageResource(R2.Drawable2.default_user_icon);
        }

        ((TextView) helper.getView(R2.Id.tv_name)).setText(TextUtils.isEmpty(item.getMemberName()) ? "该好友未设置昵称" : item.getMemberName());
        if (selectable) {
            helper.getView(R2.Id.check_box).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R2.Id.check_box);
    }
}
