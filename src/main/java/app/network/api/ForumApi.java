package app.network.api;

import app.network.ApiResponse;

import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.ForumPraiseResult;
import com.belrivel.common.network.entities.ReplyListResult;
import com.belrivel.common.network.entities.SearchContentResult;
import com.belrivel.common.network.entities.TopicListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.PUT;

import okhttp3.MultipartBody;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 论坛
 */
public interface ForumApi {

    // 论坛分类
    @GET("health-talk/forumPlate/queryForumPlateList")
    @Headers({"Authorization:token", "Cache-Control: max-age=345600"})
    Observable<Result<TopicListResult>> getForumPlates();


    // 搜索话题
    @GET("health-talk/forumMainPosts/queryForumByCondition/{condition}")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<SearchContentResult>> searchForums(@Path("condition") String condition);

    // 话题查询
    @POST("health-talk/forumMainPosts/queryForumPage")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ChatArticleListResult>> queryForumPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 回复列表查询
    @POST("health-talk/forumReplyPosts/getReplyPostsByTopicIdPage")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ReplyListResult>> queryReplyPosts(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> body);

    // 话题点赞
    @Headers("Authorization:token")
    @PUT("health-talk/forumMainPosts/changePraiseCount/{forumId}")
    Observable<Result<ForumPraiseResult>> givePraise(@Path("forumId") String forumId);

    // 话题增加浏览量
    @Headers("Authorization:token")
    @PUT("health-talk/forumMainPosts/addReadCount/{forumId}")
    Observable<Result<ApiResponse>> addReadCount(@Path("forumId") String forumId);

    // 回复话题留言
    @POST("health-talk/forumReplyPosts/addForumReplyPosts")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> addReply(@Body Map<String, Object> body);

    // 发布话题
    @POST("health-talk/forumMainPosts/addForumMainPosts")
    @Headers("Authorization:token")
    Observable<Result<CreateTopicBean>> createTopic(@Body Map<String, Object> body);

    // 上传话题图片
    @Multipart
    @POST("health-file/file/uploadFiles")
    @Headers("Authorization:token")
    Observable<Result<FileUploadResult>> uploadFiles(@Part List<MultipartBody.Part> files);


}
