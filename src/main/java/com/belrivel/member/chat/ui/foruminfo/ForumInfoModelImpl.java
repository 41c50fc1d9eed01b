package com.belrivel.member.chat.ui.foruminfo;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ObservableBinder;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.api.AppConfigApi;
import app.client.common.network.api.ForumService;
import app.client.member.chat.forum.reply.ForumApi;
import app.forum.reply.ReplyItem;

import f.a.l_2;
import f.a.v.c.a_2;
import f.a.y.e_2;

import h.u;

import java.io.File;

import l.u.a.b_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ForumInfoModelImpl extends SimpleModel implements ForumApi {

    public ForumService api;

    @Override
    public l_2<b_2<ApiResponse>> addReadCount(String topicId) {
        return api.addReadCount(topicId)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }

    @Override
    public void initPresenter() {
        // Every request method uses api, so this must run before any of them.
        api = ApiManager.getInstance(context).create(ForumService.class);
    }

    @Override
    public l_2<b_2<ReplyListResult>> getReplyList(
            String topicId, int pageNo, int pageSize) {
        // topicId goes in the parameter map, while page number and size are passed separately.
        b.e.a_2<String, Object> params = new b.e.a_2<>();
        params.put("topicId", topicId);
        return api.queryReplyPosts(pageNo, pageSize, params)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }

    @Override
    public l_2<b_2<ApiResponse>> submitReply(ReplyItem replyItem) {
        b.e.a_2<String, Object> params = new b.e.a_2<>();
        // The ReplyItem fields are reused. replyId holds the reply text, authorName holds the post
        // title and createTime holds the topic id, as set by ForumInfoWidgetImpl.submitReply.
        params.put("replyContent", replyItem.replyId);
        params.put("title", replyItem.authorName);
        params.put("topicId", replyItem.createTime);
        // A non-null content is used as a local voice file path, and praiseCount is sent as its
        // length in seconds.
        if (replyItem.content != null) {
            params.put("replyVoiceSecond", replyItem.praiseCount);

            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "voice.amr",
                    RequestBody.create(u.b("application/octet-stream")
                            , new File(replyItem.content)));

            // The voice file is uploaded first; the reply then refers to its stored path.
            return ApiManager.getInstance(context).create(AppConfigApi.class)
                    .uploadFile(part)
                    .b((e_2) new ObservableBinder<FileUploadResult, ApiResponse>() {
                        @Override
                        public l_2<b_2<ApiResponse>> apply
                                (FileUploadResult fileUploadResult) {
                            // Only the first upload entry's relativePath is used, so datas must
                            // hold at least one entry.
                            params.put("replyVoiceContent", fileUploadResult.datas.get(0).relativePath);
                            return api.addReply(params);
                        }
                    })
                    .b(f.a.c0.b_2.b())
                    .a(a_2.a());
        }

        return api.addReply(params)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }

    @Override
    public l_2<b_2<ForumPraiseResult>> praiseForum(String topicId) {
        return api.givePraise(topicId)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }

}
