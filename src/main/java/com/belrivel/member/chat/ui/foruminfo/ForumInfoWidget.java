package com.belrivel.member.chat.ui.foruminfo;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.ReplyListResult;

import io.a.j;

import java.util.List;

/**
 * The accessors returning j expose user actions; onPermissionResult receives the outcome of a
 * permission request.
 */
public interface ForumInfoWidget extends Widget {

    void showForumInfo(ForumInfoResult.Data data);

    void refreshData();

    void showReplies(List<ReplyListResult.Data> replies);

    void appendReplies(List<ReplyListResult.Data> replies);

    void updateReplyCount(int count);

    j<Object> replyClicks();

    j<ReplyRequest> replySubmits();

    j<Object> praiseClicks();

    j<Object> cancelClicks();

    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
