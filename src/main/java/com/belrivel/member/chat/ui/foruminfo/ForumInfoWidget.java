/*
 * Declares the view side of a forum post screen. It renders the post, replaces the reply list or
 * appends further pages to it, and updates the reply count, while the user-action streams it
 * returns are meant to be subscribed to by a controller.
 */
package com.belrivel.member.chat.ui.foruminfo;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.ReplyListResult;

import app.forum.reply.ReplyItem;
import io.reactivex.Observable;

import java.util.List;

/**
 * The accessors returning Observable expose user actions; onPermissionResult receives the outcome of a
 * permission request.
 */
public interface ForumInfoWidget extends Widget {

    void showForumInfo(ForumInfoResult.ForumBean data);

    void refreshData();

    void showReplies(List<ReplyListResult.Data> replies);

    void appendReplies(List<ReplyListResult.Data> replies);

    void updateReplyCount(int count);

    Observable<Object> replyClicks();

    Observable<ReplyItem> replySubmits();

    Observable<Object> praiseClicks();

    Observable<Object> cancelClicks();

    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
