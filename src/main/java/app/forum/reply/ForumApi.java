/*
 * Presenter contract for a topic's reply page: paged reply loading, praising by id, submitting a
 * reply and raising the read count, each returning an RxJava observable of a Retrofit Result.
 */
package app.forum.reply;

import app.base.PagePresenter;
import app.network.ApiResponse;

import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

public interface ForumApi extends PagePresenter {
    Observable<Result<ReplyListResult>> getReplyList(String topicId, int mPage, int pageSize);

    Observable<Result<ForumPraiseResult>> praiseForum(String id);

    Observable<Result<ApiResponse>> submitReply(ReplyItem item);
    Observable<Result<ApiResponse>> addReadCount(String topicId);
}
