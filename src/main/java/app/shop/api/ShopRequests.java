/*
 * Wraps the shop-related API calls: the user's shops, shop lists by cid, a shop's commodities,
 * dealer cities and shop info. Each method gets its service from ApiManager, makes one request and
 * passes it through RxSchedulers.getIoToMainTransformer(), so callers only subscribe.
 */
package app.shop.api;

import com.belrivel.common.network.entities.CityListResult;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.MyShopResult;
import com.belrivel.common.network.entities.ShopInfoResult;
import com.belrivel.common.network.entities.ShopListResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.AppConfigApi;
import app.network.api.CommodityApi;
import app.network.api.ShopApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class ShopRequests {
    public static Observable<Result<MyShopResult>> fetchMyShops() {
        ShopApi shopApi = ApiManager.getService(ShopApi.class);
        return shopApi.getMyShop().compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ShopListResult>> fetchShopList(String cid) {
        ShopApi shopApi = ApiManager.getService(ShopApi.class);
        return shopApi.getShopList(cid).compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<CommodityListResult>> fetchShopCommodities(int page, String shopNumber) {
        CommodityApi commodityApi = ApiManager.getService(CommodityApi.class);
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("shopNumber", shopNumber);
        // Shop commodities come 10 per page and are filtered by shopNumber; the caller supplies
        // the page.
        return commodityApi.searchByShop(page, 10, queryParams).compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<CityListResult>> fetchCities() {
        AppConfigApi api = ApiManager.getService(AppConfigApi.class);
        return api.getDealerCities().compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ShopInfoResult>> fetchShopInfo(String shopNumber) {
        ShopApi api = ApiManager.getService(ShopApi.class);
        return api.getShopInfo(shopNumber).compose(RxSchedulers.getIoToMainTransformer());
    }
}
