/*
 * Runs the forum post detail screen: it reads the post from the launching intent, shows it through
 * the binder, and connects the binder's event streams to the presenter's network calls. The
 * first-page and load-more streams share pageNo and always ask for 10 replies per page. A
 * successful reply submission triggers a first-page reload, a like click sends a praise request,
 * and opening the screen records one read. All subscriptions go into one CompositeDisposable,
 * which onDestroy disposes together with the audio player.
 */
package com.belrivel.member.chat.ui.foruminfo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;
import com.belrivel.member.chat.views.VoiceView;

import app.base.BaseMvvmActivity;
import app.network.ApiResponse;
import app.util.AudioPlayer;
import app.util.KeyboardHeightProvider;
import app.util.ToastUtils;
import app.forum.reply.ForumApi;
import app.forum.reply.ForumView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

@Route(path = "/chat/forum/info")
public class ForumInfoActivity extends BaseMvvmActivity<ForumApi, ForumView> {

    /**
     * Handed to VoiceView through its static setter so that reply voice clips use this player;
     * released in onDestroy.
     */
    public AudioPlayer audioPlayer;
    /**
     * Last page requested. The first-page stream resets it to 1 and the load-more stream advances
     * it, so after pages 1 and 2 have loaded, the next load-more asks for page 3.
     */
    public int pageNo;
    public CompositeDisposable disposables;

    @Override
    public void onViewBound() {
        ForumInfoResult.ForumBean forum
                = getIntent().getParcelableExtra("data");
        // Without a post there is nothing to show or to key requests on, so the screen closes
        // before any stream or player is created.
        if (forum == null) {
            finish();
            return;
        }
        audioPlayer = new AudioPlayer();
        VoiceView.setAudioPlayer(audioPlayer);

        binder.showForum(forum);
        disposables = new CompositeDisposable();
        // Loads page one each time the binder's stream emits: once on subscription and again for
        // every reload request.
        Disposable loadReplies = binder.getPraiseState()
                .flatMap(o -> {
                    pageNo = 1;
                    return presenter.getReplyList(forum.forumMainPostsId, pageNo, 10);
                })
                .doOnError((Consumer<Throwable>) e -> binder.appendReplies(null, -1))
                .retry()
                .subscribe(new ResponseHandler<ReplyListResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Null data with a count of -1 marks a failed load; -1 leaves the stored
                        // reply count unchanged whenever that count is zero or more.
                        binder.appendReplies(null, -1);
                    }

                    @Override
                    public void onSuccess(ReplyListResult result) {
                        binder.appendReplies(result.datas, result.total);
                    }
                });
        disposables.add(loadReplies);
        Disposable loadMoreReplies = binder.getLikeState()
                .flatMap(o -> {
                    // pageNo goes up before the request is made and goes back down if this page
                    // fails, so the next load-more asks for the same page again.
                    pageNo++;
                    return presenter.getReplyList(forum.forumMainPostsId, pageNo, 10);
                })
                .doOnError((Consumer<Throwable>) e -> {
                    // Both the stream error path and the handler's failure path undo the
                    // increment, and showReplies(null) ends the load-more spinner as failed.
                    pageNo--;
                    binder.showReplies((List<ReplyListResult.Data>) null);
                })
                .retry()
                .subscribe(new ResponseHandler<ReplyListResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        pageNo--;
                        binder.showReplies((List<ReplyListResult.Data>) null);
                    }

                    @Override
                    public void onSuccess(ReplyListResult result) {
                        binder.showReplies(result.datas);
                    }
                });
        disposables.add(loadMoreReplies);

        // Each submitted reply becomes one request; after an error the failure toast is shown and
        // retry() keeps listening for later submissions.
        Disposable submitReplyRequest = binder.getReplyState()
                .flatMap(replyItem -> presenter.submitReply(replyItem))
                .doOnError((Consumer<Throwable>) e -> {
                    ToastUtils.showShortToast("新增评论失败");
                })
                .retry()
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showShortToast("新增评论成功");
                        binder.refreshList();
                    }
                });
        disposables.add(submitReplyRequest);

        // Without retry(), a stream error ends this subscription and later like clicks send no
        // request. A successful result passes the new praise state to showTotal.
        Disposable praiseRequest = binder.getFollowState()
                .flatMap(o -> presenter.praiseForum(forum.forumMainPostsId))
                .subscribe(new ResponseHandler<ForumPraiseResult>() {
                    @Override
                    public void onSuccess(ForumPraiseResult result) {
                        binder.showTotal(result.datas);
                    }
                });
        disposables.add(praiseRequest);

        // Records one read. Both callbacks are empty; the error consumer keeps a failed request
        // from being rethrown by RxJava.
        Disposable readCountRequest = presenter.addReadCount(forum.forumMainPostsId)
                .subscribe(o -> { }, (Consumer<Throwable>) e -> { });
        disposables.add(readCountRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardHeightProvider.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields stay null when onViewBound finished early because there was no post.
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public ForumApi createPresenter() {
        return new ForumInfoModelImpl();
    }

    @Override
    public ForumView createBinder() {
        return new ForumInfoWidgetImpl();
    }

}
