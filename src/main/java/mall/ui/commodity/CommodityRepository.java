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

import f.a.l_2;
import f.a.v.c.a_2;

import java.util.HashMap;
import java.util.Map;

import l.u.a.b_2;

public class CommodityRepository {

	public static l_2<b_2<ApiResponse>> addToCart(int quantity, String itemId) {
		GoodsApi api = ApiManager.getService(GoodsApi.class);
		Map<String, Object> params = new HashMap<>();
		// The count goes out as a number here, unlike the string count sent for cart updates.
		params.put("count", quantity);
		params.put("itemId", itemId);
		return api.addToCart(params).a(RxSchedulers.getIoToMainTransformer());
	}

	public static l_2<b_2<CommodityDetailResult>> getCommodityDetail(String id) {

		return ApiManager.getService(GoodsApi.class).getItemDetails(id)
						.a(RxSchedulers.getIoToMainTransformer());
	}

	public static l_2<b_2<CommodityListResult>> getCommodityListById(String id) {
		CommodityApi api = ApiManager.getService(CommodityApi.class);
		Map<String, String> params = new HashMap<>();
		params.put("id", id);
		// Always requests the first page, with six entries.
		return api.getCommoditiesById(1, 6, params).b(f.a.c0.b_2.b()).a(a_2.a());
	}

	public static l_2<b_2<ShoppingCarNumResult>> getCartNum() {
		return ApiManager.getService(GoodsApi.class).getCartItemCount()
						.a(RxSchedulers.getIoToMainTransformer());
	}

	//添加收藏商品
	public static l_2<b_2<ApiResponse>> getCommodityDetailById(String id) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id",id);
		// Uses the instance transformer from RxSchedulers rather than the static one used by the
		// methods above.
		return ApiManager.getService(FavoriteApi.class).addFavorite(params)
						.a(RxSchedulers.getInstance().ioToMainTransformer());
	}


}
