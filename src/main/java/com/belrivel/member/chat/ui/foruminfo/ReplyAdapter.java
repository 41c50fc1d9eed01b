/*
 * Binds one reply per row in the detail screen's list: avatar, name, time, text and voice clip,
 * with the default icon and default name used when those values are missing.
 */
package com.belrivel.member.chat.ui.foruminfo;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ReplyListResult;
import com.belrivel.member.chat.views.VoiceView;

import app.chat.IdRes;
import app.chat.IdResCommon;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<ReplyListResult.Data, BaseViewHolder> {

    public ReplyAdapter(int layoutResId, List<ReplyListResult.Data> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReplyListResult.Data data) {
        SimpleDraweeView avatarView = helper.getView(IdRes.icon_sdv);
        if (TextUtils.isEmpty(data.memberImg)) {
            avatarView.setActualImageResource(IdResCommon.icon_default_user);
        } else {
            avatarView.setImageURI(Uri.parse(data.memberImg));
        }
        TextView nameView = helper.getView(IdRes.name_tv);
        if (TextUtils.isEmpty(data.resumeReplyBy)) {
            nameView.setText("美好家人");
        } else {
            nameView.setText(data.resumeReplyBy);
        }
        TextView timeView = helper.getView(IdRes.datetime_tv);
        // Timestamps of 16 or more characters are cut to their first 16, so a 19-character value
        // loses its last 3; shorter or null values are shown unchanged.
        if (data.lastModifiedDate == null || data.lastModifiedDate.length() < 16) {
            timeView.setText(data.lastModifiedDate);
        } else {
            timeView.setText(data.lastModifiedDate.substring(0, 16));
        }

        TextView commentTv = helper.getView(IdRes.content_tv);
        if (TextUtils.isEmpty(data.replyContent)) {
            // Visibility is set in both branches because rows are recycled; otherwise a row that
            // once hid its text would stay hidden when it is reused for a reply that has text.
            commentTv.setVisibility(View.GONE);
        } else {
            commentTv.setVisibility(View.VISIBLE);
            commentTv.setText(data.replyContent);
        }

        VoiceView voiceView = helper.getView(IdRes.voice_view);
        // The voice clip follows the same show and hide rule, receiving the stored path and
        // replyVoiceSecond.
        if (TextUtils.isEmpty(data.replyVoiceContent)) {
            voiceView.setVisibility(View.GONE);
        } else {
            voiceView.setVisibility(View.VISIBLE);
            voiceView.setAudio(data.replyVoiceContent, data.replyVoiceSecond);
        }
    }

}
