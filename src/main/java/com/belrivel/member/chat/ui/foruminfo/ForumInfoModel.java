package com.belrivel.member.chat.ui.foruminfo;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Every call is keyed by the forum's code. fetchReplies also takes a page index and a page size.
 */
public interface ForumInfoModel extends Model {

    j<e_2<ForumPraiseResult>> praiseForum(String forumCode);

    j<e_2<ApiResult>> cancelPraise(String forumCode);

    j<e_2<ReplyListResult>> fetchReplies(String forumCode, int pageIndex, int pageSize);

    j<e_2<ApiResult>> submitReply(ReplyRequest replyRequest);
}
