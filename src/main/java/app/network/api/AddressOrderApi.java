package app.network.api;

import app.network.ApiResponse;

import com.belrivel.common.network.entities.AddAppraiseResult;
import com.belrivel.common.network.entities.AddOrderResult;
import com.belrivel.common.network.entities.AddressListResult;
import com.belrivel.common.network.entities.AddressResult;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.common.network.entities.OrderListResult;
import com.belrivel.common.network.entities.UpdateAddressResult;
import com.belrivel.common.network.entities.UserAddress;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.PUT;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 地址、订单与评价
 */
public interface AddressOrderApi {
    // 地址管理


    // 地址列表
    @GET("health-app/useraddress/list")
    @Headers({"Authorization:token", "Cache-Control: max-age=259200"})
    Observable<Result<AddressListResult>> getAddressList();

    // 地址详情
    @POST("health-app/useraddress/details")
    @Headers({"Authorization:token", "Cache-Control: max-age=86400"})
    Observable<Result<AddressResult>> getAddressDetails(@Body Map<String, String> body);

    // 添加地址
    @POST("health-app/useraddress/add")
    @Headers("Authorization:token")
    Observable<Result<UpdateAddressResult>> addAddress(@Body UserAddress address);

    // 修改地址
    @POST("health-app/useraddress/update")
    @Headers("Authorization:token")
    Observable<Result<UpdateAddressResult>> updateAddress(@Body UserAddress address);

    // 删除地址
    @POST("health-app/useraddress/remove")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> removeAddress(@Body Map<String, String> body);

    // 查询默认地址
    @GET("health-app/useraddress/default")
    @Headers({"Authorization:token", "Cache-Control: max-age=86400"})
    Observable<Result<AddressResult>> getDefaultAddress();


    // 提交订单
    @PUT("health-app/order/addOrderNew")
    @Headers("Authorization:token")
    Observable<Result<AddOrderResult>> addOrder(@Body Object body);

    // 订单管理

    // 订单列表查询
    @GET("health-app/order/getOrderByUserId/{status}")
    @Headers({"Authorization:token", "Cache-Control: max-age=259200"})
    Observable<Result<OrderListResult>> getOrdersByStatus(@Path("status") String status, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    // 订单详情查询
    @GET("health-app/order/getOrderById/{id}")
    @Headers({"Authorization:token", "Cache-Control: max-age=259200"})
    Observable<Result<OrderDetailResult>> getOrderById(@Path("id") String orderId);

    // 取消订单
    @PUT("health-app/order/cancel")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> cancelOrder(@Body Object body);

    // 删除订单
    @DELETE("health-app/order/{id}")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> deleteOrder(@Path("id") String orderId);

    // 订单评价
    @GET("health-app/comment/get/{orderId}")
    @Headers("Authorization:token")
    Observable<Result<OrderAppraiseListResult>> getCommentsByOrder(@Path("orderId") String orderId);

    // 提交评论
    @POST("health-app/comment/add")
    @Headers("Authorization:token")
    Observable<Result<AddAppraiseResult>> addComments(@Body List<Map<String, Object>> body);


    // 商品评价
    @POST("health-app/comment/getCommentPage")
    @Headers({"Authorization:token", "Cache-Control: max-age=86400"})
    Observable<Result<OrderAppraiseListResult>> queryComments(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

}
