/*
 * Chat home model that builds the forum API and the user cache in init, then wraps each forum call
 * in a stream. It serves chat credentials from the stored user, fetching and saving them when
 * either one is missing.
 */
package com.belrivel.member.chat.ui.chat;

import android.text.TextUtils;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.ForumApi;
import com.belrivel.common.network.api.UserApi;
import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.ChatBannerResult;
import com.belrivel.common.network.entities.GetUserSigResult;
import com.belrivel.common.network.entities.TopicListResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;
import e.r;

import io.a.j;

import java.util.HashMap;

public class ChatModelImpl extends SimpleModel implements ChatModel {
    private ForumApi forumApi;
    private UserHelper userCache;

    /**
     * init must run before any request method, since forumApi and userCache stay null until then.
     */
    @Override
    public void init() {
        forumApi = ApiClient.getInstance(context).create(ForumApi.class);
        userCache = new UserHelper(context);
    }

    @Override
    public j<e_2<TopicListResult>> getTopicList() {
        return forumApi.getTopicList().b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ChatArticleListResult>> getArticleList(int pageNum, int pageSize) {
        // An empty map is always passed as the third argument, so no extra parameters are sent.
        return forumApi.getArticleList(pageNum, pageSize, new HashMap()).b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ChatBannerResult>> getBanners() {
        return forumApi.getBanners().b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
    }

    @Override
    public j<String[]> getUserSig() {
        UserInfoResult.Data user = userCache.getUser();
        // Cached path: when both fields are non-empty, no request is made. The array order,
        // memberCode then memberGeneration, matches the fetched branch.
        if (!TextUtils.isEmpty(user.memberGeneration) && !TextUtils.isEmpty(user.memberCode)) {
            return j.b(new String[]{user.memberCode, user.memberGeneration});
        } else {
            // fetch the chat credentials and cache them on the stored user
            return ApiClient.getInstance(context).create(UserApi.class).getUserSig().c(result -> {
                // Only a non-error result is accepted, and only when its response succeeds and its
                // body reports 200 with both fields present. The user is updated and saved before
                // returning, so later calls take the cached path.
                if (!result.c()) {
                    r<GetUserSigResult> resp = result.a();
                    if (resp.c()) {
                        GetUserSigResult body = resp.d();
                        if (body.responseCode == 200) {
                            GetUserSigResult.DatasBean res = body.getDatas();
                            if (res != null && res.getMemberCode() != null && res.getMemberGeneration() != null) {
                                user.memberGeneration = res.getMemberGeneration();
                                user.memberCode = res.getMemberCode();
                                userCache.saveUser(user);
                                return new String[]{res.getMemberCode(), res.getMemberGeneration()};
                            }
                        }
                    }
                }
                // Any other outcome ends here with a plain Exception that carries no message,
                // including a 200 body with null datas or a null field.
                throw new Exception();
            }).b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a());
        }
    }
}
