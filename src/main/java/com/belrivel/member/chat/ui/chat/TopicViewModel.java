/*
 * Holds the paged post list for one plate. loadPage fetches a page for plateId and hands the
 * result to the base ListViewModel through onDataLoaded, then fills forums. updateForum copies
 * like and reply figures from an edited post back into the matching list item. togglePraise
 * adjusts a post's like count locally and then sends the like request.
 */
package com.belrivel.member.chat.ui.chat;

import android.app.Application;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.ForumPraiseResult;

import app.base2.ListViewModel;
import app.forum.like.ChatRequests;

public class TopicViewModel extends ListViewModel {
    /**
     * Must be set before loadPage and updateForum, which filter and request by it.
     */
    public String plateId;
    public ListLiveData<ForumInfoResult.ForumBean> forums = new ListLiveData<>();

    public TopicViewModel(Application application) {
        super(application);
    }

    /**
     * Ignores posts from another plate or while the list is empty. forum.plateId must be non-null,
     * since equals is called on it.
     */
    public void updateForum(ForumInfoResult.ForumBean forum) {
        if (forum == null) {
            return;
        }
        if (!forum.plateId.equals(plateId)) {
            return;
        }
        if (forums == null || forums.isEmpty2()) return;

        for (ForumInfoResult.ForumBean bean : forums.getValue()) {
            // Post ids are matched with equals, so each bean's forumMainPostsId must be non-null.
            // Only the first match is updated, followed by one change notification.
            if (bean.forumMainPostsId.equals(forum.forumMainPostsId)) {
                bean.praiseStatus = forum.praiseStatus;
                bean.replyCount = forum.replyCount;
                bean.praiseCount = forum.praiseCount;
                forums.dispatchChange();
                break;
            }
        }
    }

    public void loadPage(final int pageNum) {
        addDisposable(ChatRequests.getChatArticles(pageNum, plateId).subscribe(new ResponseHandler<ChatArticleListResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // On failure only the loading state is stopped; the list keeps what it already
                // had.
                TopicViewModel.this.stopLoading();
            }

            @Override
            public void onSuccess(ChatArticleListResult result) {
                TopicViewModel.this.onDataLoaded(result, result.datas);
                // Page 1, or any lower number, goes through addAllSafe, while later pages go
                // through addAll2.
                if (pageNum <= 1) {
                    forums.addAllSafe(result.datas);
                } else {
                    forums.addAll2(result.datas);
                }
            }
        }));
    }

    public void togglePraise(final ForumInfoResult.ForumBean bean) {
        // The count changes before the request returns. If getChecked is false the count drops, so
        // a post at 5 likes shows 4.
        if (!bean.getChecked()) { // 已取消点赞
            bean.praiseCount--;
        } else {
            bean.praiseCount++;
        }
        addDisposable(ChatRequests.getForumPraise(bean.forumMainPostsId).subscribe(new ResponseHandler<ForumPraiseResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(ForumPraiseResult result) {
                // The server's reply sets praiseStatus; praiseCount keeps the local change.
                bean.praiseStatus = result.datas;
            }
        }));
    }
}
