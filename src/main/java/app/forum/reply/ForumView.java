/*
 * View contract for a forum topic page. It takes the topic, a first page of replies, appended
 * pages and the total count. It exposes praise, follow, like and reply actions as observables.
 */
package app.forum.reply;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.ReplyListResult;

import app.base.PageBinder;

import io.reactivex.Observable;

import java.util.List;

public interface ForumView extends PageBinder {
    void showForum(ForumInfoResult.ForumBean forum);

    void showReplies(List<ReplyListResult.Data> data);

    void appendReplies(List<ReplyListResult.Data> data, int curPage);

    Observable<Object> getPraiseState();

    Observable<Object> getFollowState();

    Observable<Object> getLikeState();

    Observable<ReplyItem> getReplyState();

    void refreshList();

    void showTotal(int total);
}
