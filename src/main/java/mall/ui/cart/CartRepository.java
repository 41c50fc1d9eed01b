/*
 * Wraps the cart and commodity endpoints as static calls returning Retrofit Result observables.
 * Most methods subscribe on the RxJava io scheduler and observe on the Android main thread, so
 * network work stays off the UI thread and subscribers can touch views directly; getCommodityList
 * gets its scheduling from the RxSchedulers transformer instead. No request starts until the
 * caller subscribes.
 */
package mall.ui.cart;

import com.belrivel.common.network.entities.CartCheck;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.network.entities.CommodityListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.CartApi;
import app.network.api.CommodityApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class CartRepository {

	public static Observable<Result<ApiResponse>> updateCartItem(CartRequest cartRequest) {
		CartApi api = ApiManager.getService(CartApi.class);
		Map<String, String> data = new HashMap<>();
		// Count is sent as text, so 3 becomes "3"; of the request's fields only count, itemId and
		// id are put in the map.
		data.put("count", cartRequest.count + "");
		data.put("itemId", cartRequest.itemId);
		data.put("id", cartRequest.id);
		return api.updateCartCount(data).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The id list goes to the batch delete endpoint as given.
	 */
	public static Observable<Result<ApiResponse>> deleteCartItems(List<String> itemIds) {
		return ApiManager.getService(CartApi.class).batchDeleteCartItems(itemIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Same pattern as deleteCartItems, but the ids go to the batch add-to-favorites endpoint.
	 */
	public static Observable<Result<ApiResponse>> addCartItemsToFavorites(List<String> itemIds) {
		return ApiManager.getService(CartApi.class).batchAddFavorites(itemIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 查询购物车列表
	 *
	 * @return {@link com.belrivel.common.network.entities.CartListResult}
	 */
	public static Observable<Result<CartListResult>> getCartList() {
		return ApiManager.getService(CartApi.class).getShoppingCart()
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 根据src查询商品
	 *
	 * @param page 分页当前页码
	 * @param size 分页每页大小
	 * @param src  查询的src字符串
	 * @return {@link com.belrivel.common.network.entities.CommodityListResult}
	 */
	public static Observable<Result<CommodityListResult>> getCommodityList(int page, int size, String src) {
		CommodityApi api = ApiManager.getService(CommodityApi.class);
		HashMap<String, String> params = new HashMap<>();
		// The src string goes in a map alongside the separate page and size arguments.
		params.put("src", src);

		return api.getCommoditiesBySrc(page, size, params).compose(RxSchedulers.getIoToMainTransformer());
	}

	/**
	 * 获取购物车校验结果
	 *
	 * @param itemReservations 商品列表
	 * @return {@link com.belrivel.common.network.entities.CartCheck}
	 */
	public static Observable<Result<CartCheck>> getCartCheck(List itemReservations) {
		// The raw list is forwarded unchanged to the inventory check endpoint, so its element type
		// is whatever the caller built.
		return ApiManager.getService(CartApi.class).checkOccupiedInventory(itemReservations)
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
	}
}
