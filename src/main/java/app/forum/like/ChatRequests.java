/*
 * Static helpers that build forum requests from ForumApi and compose each one with
 * RxSchedulers.getIoToMainTransformer(). Each returns a Retrofit Result, so callers receive HTTP
 * failures as values instead of stream errors.
 */
package app.forum.like;

import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.TopicListResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ForumApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class ChatRequests {

    public static Observable<Result<TopicListResult>> getTopicList() {
        return ApiManager.getService(ForumApi.class).getForumPlates()
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ForumPraiseResult>> getForumPraise(String forumId) {
        return ApiManager.getService(ForumApi.class).givePraise(forumId)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * 获取约伴列表
     */
    public static Observable<Result<ChatArticleListResult>> getChatArticles(int pageNum, String plateId) {
        ForumApi api = ApiManager.getService(ForumApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("plateId", plateId);
        // Pages are fixed at ten items. pageNum is passed through unchanged, and plateId goes into
        // the map under that key.
        return api
                .queryForumPage(pageNum, 10, map)
                .compose(RxSchedulers.getIoToMainTransformer());
    }
}
