/*
 * Static request builders for product detail, product lists, adding to the cart, the cart count
 * and favorites, spread across GoodsApi, CommodityApi and FavoriteApi. Each returns an
 * unsubscribed Result observable with its threading already set, either through an RxSchedulers
 * transformer or explicit io and main-thread schedulers; CartNumLoader subscribes to getCartNum.
 */
package mall.ui.commodity;

import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.CommodityApi;
import app.network.api.FavoriteApi;
import app.network.api.GoodsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class CommodityRepository {

	public static Observable<Result<ApiResponse>> addToCart(int quantity, String itemId) {
		GoodsApi api = ApiManager.getService(GoodsApi.class);
		Map<String, Object> params = new HashMap<>();
		// Unlike CartRepository.updateCartItem, the count goes into an Object map as an Integer
		// rather than as text.
		params.put("count", quantity);
		params.put("itemId", itemId);
		return api.addToCart(params).compose(RxSchedulers.getIoToMainTransformer());
	}

	public static Observable<Result<CommodityDetailResult>> getCommodityDetail(String id) {

		return ApiManager.getService(GoodsApi.class).getItemDetails(id)
						.compose(RxSchedulers.getIoToMainTransformer());
	}

	public static Observable<Result<CommodityListResult>> getCommodityListById(String id) {
		CommodityApi api = ApiManager.getService(CommodityApi.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", id);
		// Always asks for page 1 with six items, the same paging as getItemAppraises.
		return api.getCommoditiesById(1, 6, params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	public static Observable<Result<ShoppingCarNumResult>> getCartNum() {
		return ApiManager.getService(GoodsApi.class).getCartItemCount()
						.compose(RxSchedulers.getIoToMainTransformer());
	}

	//添加收藏商品
	// The server toggles the mark, so a product already collected is uncollected.
	public static Observable<Result<ApiResponse>> toggleFavorite(String id) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id",id);
		// Uses the RxSchedulers singleton's transformer rather than the static getter used by the
		// other methods here.
		return ApiManager.getService(FavoriteApi.class).addFavorite(params)
						.compose(RxSchedulers.getInstance().ioToMainTransformer());
	}


}
