/*
 * Retrofit declarations for the shopping cart endpoints. Each method returns an Observable of
 * Result that wraps the parsed reply.
 */
package app.network.api;

import com.belrivel.common.network.entities.CartCheck;
import com.belrivel.common.network.entities.CartListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.ApiResponse;

import retrofit2.http.PUT;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every method sends the placeholder Authorization header, which ApiManager's interceptor replaces
 * with the user's token. Unlike most interfaces here, none sets Cache-Control. The paths have no
 * leading slash, so Retrofit appends them to the base URL's path instead of replacing it.
 */
public interface CartApi {

    // 购物车
    @GET("health-app/shoppingCart/getShoppingCart")
    @Headers("Authorization:token")
    Observable<Result<CartListResult>> getShoppingCart();

    // 检查可占库存
    @POST("health-app/shoppingCart/checkOccupiedInventory")
    @Headers("Authorization:token")
    Observable<Result<CartCheck>> checkOccupiedInventory(@Body Object body);

    // 批量删除购物车
    @POST("health-app/shoppingCart/batchDeleteShoppingCart")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> batchDeleteCartItems(@Body List<String> body);

    // 修改购物车商品数量
    @Headers("Authorization:token")
    @PUT("health-app/shoppingCart/updateShoppingCartCount")
    Observable<Result<ApiResponse>> updateCartCount(@Body Map<String, String> body);

    // 批量移入收藏
    @POST("health-app/shoppingCart/batchAddItemCollection")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> batchAddFavorites(@Body List<String> body);

    // 批量移入购物车
    @POST("health-app/shoppingCart/batchAddShoppingCart")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> batchAddToCart(@Body List<Map<String, String>> body);


}
