/*
 * Builds the network requests behind the forum detail screen, using the Retrofit service created
 * in initPresenter. Each request runs on the io scheduler and delivers its result on the Android
 * main thread. Submitting a reply with a voice recording chains two requests: the file upload
 * first, then the reply that points at the uploaded file.
 */
package com.belrivel.member.chat.ui.foruminfo;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ObservableBinder;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.api.AppConfigApi;
import app.forum.reply.ForumApi;
import app.forum.reply.ReplyItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import okhttp3.MediaType;

import java.io.File;

import retrofit2.adapter.rxjava2.Result;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ForumInfoModelImpl extends SimpleModel implements ForumApi {

    /**
     * Null until initPresenter runs; every request method dereferences it, so initPresenter must
     * be called first.
     */
    public app.network.api.ForumApi api;

    @Override
    public Observable<Result<ApiResponse>> addReadCount(String topicId) {
        return api.addReadCount(topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void initPresenter() {
        api = ApiManager.getInstance(context).getRetrofitService(app.network.api.ForumApi.class);
    }

    @Override
    public Observable<Result<ReplyListResult>> getReplyList(
            String topicId, int pageNo, int pageSize) {
        // Page number and size go as separate arguments; only the post id goes in the map.
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("topicId", topicId);
        return api.queryReplyPosts(pageNo, pageSize, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ApiResponse>> submitReply(ReplyItem replyItem) {
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // The ReplyItem field names are reused: replyId carries the trimmed reply text, authorName
        // the post title and createTime the post id, as filled by the widget's submitReply.
        params.put("replyContent", replyItem.replyId);
        params.put("title", replyItem.authorName);
        params.put("topicId", replyItem.createTime);
        // A non-null content is read as a local file path for the upload part; praiseCount is sent
        // as replyVoiceSecond.
        if (replyItem.content != null) {
            params.put("replyVoiceSecond", replyItem.praiseCount);

            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "voice.amr",
                    RequestBody.create(MediaType.parse("application/octet-stream")
                            , new File(replyItem.content)));

            // The voice file is uploaded first; the reply then refers to its stored path.
            return ApiManager.getInstance(context).getRetrofitService(AppConfigApi.class)
                    .uploadFile(part)
                    .flatMap((Function) new ObservableBinder<FileUploadResult, ApiResponse>() {
                        @Override
                        public Observable<Result<ApiResponse>> apply
                                (FileUploadResult fileUploadResult) {
                            // Only the first uploaded entry is used. If the result list is empty,
                            // get(0) throws inside flatMap, and RxJava delivers that as an error
                            // to the subscriber.
                            params.put("replyVoiceContent", fileUploadResult.datas.get(0).relativePath);
                            return api.addReply(params);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return api.addReply(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ForumPraiseResult>> praiseForum(String topicId) {
        return api.givePraise(topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
