/*
 * Sends favorites requests to FavoriteApi: deleting favorites by id, adding favorites to the cart
 * in a batch, and listing favorites. Each method only builds the call and composes it with the
 * RxSchedulers singleton's transformer, leaving subscription to the caller.
 */
package mall.ui.product;

import com.belrivel.common.network.entities.CommodityListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.FavoriteApi;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class ProductRepository {

	//取消收藏商品
	public static Observable<Result<ApiResponse>> getCommoditiesByIds(String... ids) {
		FavoriteApi api = ApiManager.getService(FavoriteApi.class);
		Map<String, List<String>> params = new HashMap<>();
		// The varargs ids are sent as a single list under "ids", so calling with no arguments
		// sends an empty list.
		params.put("ids", Arrays.asList(ids));
		return api.deleteFavorite(params)
						.compose(RxSchedulers.getInstance().ioToMainTransformer());
	}

	//批量将商品从收藏加入到购物车
	public static Observable<Result<ApiResponse>> getCommoditiesByParams(List<Map<String,String>> params) {
		return ApiManager.getService(FavoriteApi.class).batchAddToCartFromFavorites(params)
						.compose(RxSchedulers.getInstance().ioToMainTransformer());
	}

	//获取我的关注
	public static Observable<Result<CommodityListResult>> getAllCommodities() {
		return ApiManager.getService(FavoriteApi.class).getFavorites()
						.compose(RxSchedulers.getInstance().ioToMainTransformer());
	}
}
