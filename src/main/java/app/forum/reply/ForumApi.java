package app.forum.reply;

import app.base.PagePresenter;
import app.network.ApiResponse;

import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;

import f.a.l_2;

import l.u.a.b_2;

/**
 * Calls for a topic's reply page: a paged reply list, praising, and adding or deleting a reply.
 */
public interface ForumApi extends PagePresenter {
    /**
     * mPage and pageSize are passed through as given.
     */
    l_2<b_2<ReplyListResult>> getReplyList(String topicId, int mPage, int pageSize);

    l_2<b_2<ForumPraiseResult>> praiseForum(String id);

    l_2<b_2<ApiResponse>> submitReply(ReplyItem item);
    l_2<b_2<ApiResponse>> deleteReply(String reply_id);
}
