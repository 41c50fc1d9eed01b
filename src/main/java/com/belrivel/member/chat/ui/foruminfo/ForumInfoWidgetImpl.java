/*
 * Owns the views of the forum detail screen and turns user actions into RxJava streams for the
 * activity to subscribe to: a reload subject, a load-more subject fed by the refresh layout, a
 * reply subject fed by the send button or keyboard action, and like-icon clicks. The post passed
 * to showForum is kept in forum and changed in place as reply counts and praise state come back.
 * Each such change is broadcast locally so that receivers registered for this post's plate can
 * update. Replies fill a RecyclerView whose header shows the post itself.
 */
package com.belrivel.member.chat.ui.foruminfo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.ReplyListResult;
import com.belrivel.common.view.CustomTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseActivity;
import app.ui.adapter.ImageLoaderUtils;
import app.chat.IdRes;
import app.chat.IdResCommon;
import app.chat.LayoutRes;
import app.forum.reply.ForumView;
import app.forum.reply.ReplyItem;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class ForumInfoWidgetImpl extends SimpleWidget implements ForumView {

    /**
     * PublishSubjects keep no past values, so only events emitted after the activity has
     * subscribed reach it.
     */
    public PublishSubject<ReplyItem> replySubject = PublishSubject.create();
    public PublishSubject<Object> loadMoreSubject = PublishSubject.create();
    public PublishSubject<Object> reloadSubject = PublishSubject.create();

    public CustomTitle titleBar;

    public ForumInfoResult.ForumBean forum;
    public TextView replyCountView;
    public EditText inputEdit;
    public SimpleDraweeView avatarView;
    public TextView nameView;
    public TextView timeView;
    public ImageView likeView;
    public TextView contentView;
    public LinearLayout imageListLayout;
    public ReplyAdapter replyAdapter;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        // The status bar is made transparent (colour 0) and set to light mode before the layout id
        // is returned.
        BarUtils.setStatusBarColor(activity, 0);
        BarUtils.setStatusBarLightMode(activity, true);
        return LayoutRes.activity_forum_info;
    }

    @Override
    public void attachRootView(View rootView) {
        titleBar = rootView.findViewById(IdRes.title);

        // The post header is inflated without a parent and added as the adapter header below, so
        // it scrolls together with the replies.
        View header = View.inflate(activity, LayoutRes.include_forum, null);
        avatarView = header.findViewById(IdRes.icon_sdv);
        nameView = header.findViewById(IdRes.name_tv);
        timeView = header.findViewById(IdRes.datetime_tv);
        likeView = header.findViewById(IdRes.like_iv);
        contentView = header.findViewById(IdRes.content_tv);
        imageListLayout = header.findViewById(IdRes.image_list_ll);
        replyCountView = header.findViewById(IdRes.reply_count_tv);

        refreshLayout = rootView.findViewById(IdRes.srl);
        // Pull-to-refresh is off. Page one is reloaded only through reloadSubject, and the bottom
        // load-more gesture feeds loadMoreSubject.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> loadMoreSubject.onNext(""));
        RecyclerView recyclerView = rootView.findViewById(IdRes.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        replyAdapter = new ReplyAdapter(LayoutRes.item_reply, null);
        replyAdapter.addHeaderView(header);
        recyclerView.setAdapter(replyAdapter);

        rootView.findViewById(IdRes.submit).setOnClickListener(v -> submitReply());

        inputEdit = rootView.findViewById(IdRes.et);
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The Done, Go and Send keyboard actions all submit; returning true consumes the
            // action, and any other action falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND) {
                submitReply();
                return true;
            }
            return false;
        });
    }

    @Override
    public Observable<Object> getPraiseState() {
        // Emits one item at once for the initial load, then one for each reloadSubject event. A
        // new just() item is produced on every subscription, including resubscriptions by retry().
        return Observable.just(new Object())
                .mergeWith((ObservableSource) reloadSubject);
    }

    @Override
    public Observable<Object> getFollowState() {
        return com.jakewharton.rxbinding2.view.RxView.clicks(likeView)
                .filter((io.reactivex.functions.Predicate<Object>) ObservableSource -> forum != null);
    }

    @Override
    public void refreshList() {
        reloadSubject.onNext("");
        inputEdit.setText("");
    }

    @Override
    public Observable<Object> getLikeState() {
        return loadMoreSubject;
    }

    @Override
    public Observable<ReplyItem> getReplyState() {
        return replySubject;
    }

    // Tells the forum list that this post has changed.
    public final void broadcastForumUpdate() {
        Intent intent = new Intent();
        // The action includes plateId, so only receivers registered for this plate's action get
        // the post; forum must be set before this is called.
        intent.setAction("update-forum-" + forum.plateId);
        intent.putExtra("data", forum);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public void submitReply() {
        if (forum == null) {
            return;
        }
        ReplyItem replyItem = new ReplyItem();
        // Fields are filled in the way ForumInfoModelImpl.submitReply reads them: post id in
        // createTime, title in authorName, trimmed text in replyId.
        replyItem.createTime = forum.forumMainPostsId;
        replyItem.authorName = forum.title;
        replyItem.replyId = inputEdit.getText().toString().trim();
        // Blank or whitespace-only input shows an error and emits nothing.
        if (TextUtils.isEmpty(replyItem.replyId)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showError("请输入评论内容");
            }
            return;
        }
        replySubject.onNext(replyItem);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideSoftInput(inputEdit);
        }
    }

    @Override
    public void showForum(ForumInfoResult.ForumBean forum) {
        this.forum = forum;
        titleBar.setMiddle(forum.getDate());

        if (TextUtils.isEmpty(forum.memberImg)) {
            avatarView.setActualImageResource(IdResCommon.icon_default_user);
        } else {
            avatarView.setImageURI(Uri.parse(forum.memberImg));
        }
        if (TextUtils.isEmpty(forum.memberName)) {
            nameView.setText("美好家人");
        } else {
            nameView.setText(forum.memberName);
        }
        timeView.setText(forum.createdDate);
        likeView.setImageResource(forum.praiseStatus == 1 ? IdResCommon.icon_forum_like : IdResCommon.icon_forum_dislike);
        if (forum.content != null) {
            contentView.setText(forum.getContent());
        }

        // Cleared first so that calling showForum again does not duplicate the images.
        imageListLayout.removeAllViews();
        if (forum.imgList != null && forum.imgList.size() != 0) {
            for (String s : forum.imgList) {
                ImageView imageView = new ImageView(activity);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each image fills the width at
                // its own height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,
                        -2);
                layoutParams.bottomMargin = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(9.0F);
                ImageLoaderUtils.loadRoundedImage(imageView, s, null, null, true, 2, 1, Color.parseColor(
                        "#eeeeee"));
                imageListLayout.addView(imageView, layoutParams);
            }
        }

        replyCountView.setText(String.format("全部评论（%d）", forum.replyCount));
    }

    @Override
    public void appendReplies(List<ReplyListResult.Data> datas, int replyCount) {
        // Null data marks the refresh as failed.
        refreshLayout.finishRefresh(datas != null);
        // Page size is 10, so a page with fewer than 10 entries is the last. With 23 replies the
        // pages hold 10, 10 and 3, and the third stops load-more; with exactly 20 the third page
        // is empty and stops it.
        if (datas != null && datas.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        replyAdapter.setNewData(datas);
        // The stored count only grows here, and only a growth is broadcast.
        if (replyCount > forum.replyCount) {
            forum.replyCount = replyCount;
            broadcastForumUpdate();
        }

        replyCountView.setText(String.format("全部评论（%d）", forum.replyCount));
    }

    @Override
    public void showReplies(List<ReplyListResult.Data> datas) {
        // Same last-page rule as appendReplies. Null data ends the load-more as failed and leaves
        // the list untouched.
        if (datas != null && datas.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(datas != null);
        }
        if (datas != null) {
            replyAdapter.addData(datas);
        }
    }

    @Override
    public void showTotal(int total) {
        // The server's value replaces praiseStatus. The count then moves by one, up when
        // getChecked() is true and down otherwise, and the icon shows the liked image only for
        // status 1.
        forum.praiseStatus = total;
        if (!forum.getChecked()) {
            forum.praiseCount--;
        } else {
            forum.praiseCount++;
        }
        likeView.setImageResource(forum.praiseStatus == 1 ? IdResCommon.icon_forum_like : IdResCommon.icon_forum_dislike);
        broadcastForumUpdate();
    }

}
