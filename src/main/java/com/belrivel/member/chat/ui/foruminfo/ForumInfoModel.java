/*
 * Declares the network calls for a forum post screen. It praises a post by forum code and cancels
 * a praise, fetches one page of replies by index and size, and submits a reply. Each call returns
 * an Observable of a Retrofit Result.
 */
package com.belrivel.member.chat.ui.foruminfo;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;

import retrofit2.adapter.rxjava2.Result;

import app.forum.reply.ReplyItem;
import io.reactivex.Observable;

public interface ForumInfoModel extends Model {

    Observable<Result<ForumPraiseResult>> praiseForum(String forumCode);

    Observable<Result<ApiResponse>> cancelPraise(String forumCode);

    Observable<Result<ReplyListResult>> fetchReplies(String forumCode, int pageIndex, int pageSize);

    Observable<Result<ApiResponse>> submitReply(ReplyItem replyRequest);
}
