package app.network.api;

import com.belrivel.common.network.entities.MyShopResult;
import com.belrivel.common.network.entities.ShopInfoResult;
import com.belrivel.common.network.entities.ShopListResult;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 经销商店铺. No path of this interface is in the first commit: they are chosen in the style of
 * AppConfigApi's health-app/dealerShop path.
 */
public interface ShopApi {

    // 我的店铺
    @GET("health-app/dealerShop/getMyShop")
    @Headers("Authorization:token")
    Observable<Result<MyShopResult>> getMyShop();

    // 城市内的店铺
    @GET("health-app/dealerShop/getShopList")
    @Headers("Authorization:token")
    Observable<Result<ShopListResult>> getShopList(@Query("cityName") String cityName);

    // 店铺详情
    @GET("health-app/dealerShop/getShopInfo/{shopNumber}")
    @Headers("Authorization:token")
    Observable<Result<ShopInfoResult>> getShopInfo(@Path("shopNumber") String shopNumber);
}
