/*
 * Retrofit service for sign-in and member-account calls. sendCode, loginByCode and register go to
 * health-authority paths without a header. The health-app member calls carry the static header
 * "Authorization:token". register and updateUserInfo send Map<String, Object> bodies, while the
 * rest send string maps.
 */
package app.network.api;

import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserBaseResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.network.entities.UserIsActiveResult;

import java.util.Map;

import app.network.ApiResponse;
import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Each method returns Observable<Result<T>>. With RxJava2CallAdapterFactory, a network failure or
 * a non-2xx reply reaches subscribers as a Result item, so callers check isError() and response()
 * instead of relying on onError.
 */
public interface UserApi {

    // 发送短信验证码（contentType 2 登录，3 换绑手机）
    @POST("health-authority/account/sendCode")
    Observable<Result<ApiResponse>> sendCode(@Body Map<String, String> body);

    // 验证码登录
    @POST("health-authority/account/loginByCode")
    Observable<Result<UserBaseResult>> loginByCode(@Body Map<String, String> body);

    // 注册（选定经销商）
    @POST("health-authority/account/register")
    Observable<Result<RegisterResult>> register(@Body Map<String, Object> body);

    // 会员信息
    @GET("health-app/member/query")
    @Headers("Authorization:token")
    Observable<Result<UserInfoResult>> getUserInfo();

    // 修改会员信息（头像、昵称、性别）
    @PUT("health-app/member/update")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> updateUserInfo(@Body Map<String, Object> body);

    // 换绑手机号
    @PUT("health-app/member/bindPhone")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> bindPhone(@Body Map<String, String> body);

    // 会员是否有效
    @GET("health-app/member/isActive")
    @Headers("Authorization:token")
    Observable<Result<UserIsActiveResult>> isUserActive();
}
