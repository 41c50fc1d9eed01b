package app.network.api;

import app.network.ApiResponse;

import com.belrivel.common.network.entities.AddVideoIntegralResult;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleLikeResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsBlockResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.PUT;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 文章api
 */
public interface ArticleApi {

    // 文章列表
    @POST("health-app/article/queryArticleList")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ArticleListResult>> queryArticleList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 首页文章
    @POST("health-app/article/queryArticleHome")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ArticleListResult>> queryArticleHome(@Body Map<String, String> body);

    // 更多文章
    @POST("health-app/article/queryArticleMore")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ArticleListResult>> queryArticleMore(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 文章详情
    @GET("health-app/article/articleDetail/{id}")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ArticleDetailResult>> queryArticleDetail(@Path("id") String id);

    // 分块分页查询
    @POST("health-app/block/queryPage")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<NewsBlockResult>> queryBlockPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 频道分页查询
    @POST("health-app/block/queryPage")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<NewsChannelResult>> getChannels(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 文章点赞
    @Headers({"Authorization:token"})
    @PUT("health-app/article/like")
    Observable<Result<ArticleLikeResult>> likeArticle(@Body Map<String, String> body);

    // 文章浏览
    @Headers({"Authorization:token"})
    @PUT("health-app/article/browse")
    Observable<Result<ApiResponse>> browseArticle(@Body Map<String, String> body);

    // 浏览视频记录
    @Headers({"Authorization:token"})
    @PUT("health-app/article/browseVideo")
    Observable<Result<ApiResponse>> browseVideo(@Body Map<String, Object> body);

    // 文章获取积分
    @Headers({"Authorization:token"})
    @POST("health-app/articleIntegral/addArticleIntegral")
    Observable<Result<ApiResponse>> addArticleIntegral(@Body Map<String, Object> body);

    // 视频获取积分
    @Headers({"Authorization:token"})
    @POST("health-app/articleIntegral/addVideoIntegral")
    Observable<Result<AddVideoIntegralResult>> addVideoIntegral(@Body Map<String, Object> body);
}
