package mall.ui.cart;

import com.belrivel.common.network.entities.CartCheck;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.network.entities.CommodityListResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.CartApi;
import app.network.api.CommodityApi;

import f.a.l_2;
import f.a.v.c.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.u.a.b_2;

public class CartRepository {

	public static l_2<b_2<ApiResponse>> updateCartItem(CartRequest cartRequest) {
		CartApi api = ApiManager.getService(CartApi.class);
		Map<String, String> data = new HashMap<>();
		// The count goes out as a string, and the checked flag is not sent.
		data.put("count", cartRequest.count + "");
		data.put("itemId", cartRequest.itemId);
		data.put("id", cartRequest.id);
		return api.updateCartCount(data).b(f.a.c0.b_2.b()).a(a_2.a());
	}

	public static l_2<b_2<ApiResponse>> checkCartItems(List<String> itemIds) {
		return ApiManager.getService(CartApi.class).batchDeleteCartItems(itemIds).b(f.a.c0.b_2.b()).a(a_2.a());
	}

	public static l_2<b_2<ApiResponse>> uncheckCartItems(List<String> itemIds) {
		return ApiManager.getService(CartApi.class).batchAddFavorites(itemIds).b(f.a.c0.b_2.b()).a(a_2.a());
	}

	/**
	 * 查询购物车列表
	 *
	 * @return {@link com.belrivel.common.network.entities.CartListResult}
	 */
	public static l_2<b_2<CartListResult>> getCartList() {
		return ApiManager.getService(CartApi.class).getShoppingCart()
						.b(f.a.c0.b_2.b())
						.a(a_2.a());
	}

	/**
	 * 根据src查询商品
	 *
	 * @param page 分页当前页码
	 * @param size 分页每页大小
	 * @param src  查询的src字符串
	 * @return {@link com.belrivel.common.network.entities.CommodityListResult}
	 */
	public static l_2<b_2<CommodityListResult>> getCommodityList(int page, int size, String src) {
		CommodityApi api = ApiManager.getService(CommodityApi.class);
		HashMap<String, String> params = new HashMap<>();
		params.put("src", src);

		// Unlike the other calls in this class, scheduling here comes from the shared RxSchedulers
		// transformer.
		return api.getCommoditiesBySrc(page, size, params).a(RxSchedulers.getIoToMainTransformer());
	}

	/**
	 * 获取购物车校验结果
	 *
	 * @param itemReservations 商品列表
	 * @return {@link com.belrivel.common.network.entities.CartCheck}
	 */
	public static l_2<b_2<CartCheck>> getCartCheck(List itemReservations) {
		// The raw list is passed on unchanged, so its element type is not checked here.
		return ApiManager.getService(CartApi.class).checkOccupiedInventory(itemReservations)
						.b(f.a.c0.b_2.b())
						.a(a_2.a());
	}
}
