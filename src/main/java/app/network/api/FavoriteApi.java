package app.network.api;

import app.network.ApiResponse;

import com.belrivel.common.network.entities.CommodityListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 商品收藏
 */
public interface FavoriteApi {

	// 查询我的收藏
	@GET("health-app/itemCollection/getUserFavorites")
	@Headers({"Authorization:token", "Cache-Control: max-age=645600"})
	Observable<Result<CommodityListResult>> getFavorites();

	// 批量移入购物车
	@Headers("Authorization:token")
	@POST("health-app/shoppingCart/batchAddShoppingCart")
	Observable<Result<ApiResponse>> batchAddToCartFromFavorites(@Body List<Map<String, String>> body);

	// 添加商品收藏
	@POST("health-app/itemCollection/addItemCollection")
	@Headers("Authorization:token")
	Observable<Result<ApiResponse>> addFavorite(@Body Map<String, String> body);

	// 删除商品收藏
	@Headers("Authorization:token")
	@POST("health-app/itemCollection/deleteItemCollection")
	Observable<Result<ApiResponse>> deleteFavorite(@Body Map<String, List<String>> body);

}
