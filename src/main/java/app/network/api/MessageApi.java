package app.network.api;

import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.common.network.entities.MessageCountResult;

import app.network.ApiResponse;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 消息. No path of this interface is in the first commit: they are chosen in the style of the
 * other health-app paths.
 */
public interface MessageApi {

    // 会员的消息列表
    @GET("health-app/message/getMessages")
    @Headers("Authorization:token")
    Observable<Result<GetMessagesResult>> getMessages(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("memberCode") String memberCode);

    // 未读消息数量
    @GET("health-app/message/getMessageCount")
    @Headers("Authorization:token")
    Observable<Result<MessageCountResult>> getMessageCount(@Query("memberCode") String memberCode);

    // 标记消息已读
    @PUT("health-app/message/read/{id}")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> readMessage(@Path("id") String id);

    // 清空会员的消息
    @DELETE("health-app/message/clear/{memberCode}")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> getMessageDetail(@Path("memberCode") String memberCode);
}
