/*
 * Binds each topic's image and name into the item_topic layout for the horizontal topic row of the
 * chat screen.
 */
package com.belrivel.member.chat.ui.chat;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.TopicListResult;
import com.belrivel.member.chat.R;

public class TopicAdapter extends BaseQuickAdapter<TopicListResult.TopicBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListResult.TopicBean item) {
        bindItem(helper, item);
    }

    /**
     * Protected, so a subclass can replace the binding while convert stays the entry point the
     * base adapter calls.
     */
    protected void bindItem(BaseViewHolder holder, TopicListResult.TopicBean item) {
        SimpleDraweeView sdv_img = holder.getView(R.id.sdv_img);
        TextView tv_name = holder.getView(R.id.tv_name);
        sdv_img.setImageURI(item.forumPlateImg);
        tv_name.setText(item.forumPlateName);
    }
}
