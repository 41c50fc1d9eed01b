package app.network.api;

import com.belrivel.common.network.entities.CommodityListResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品列表. Each call pages with pageNum and pageSize and filters with the body.
 */
public interface CommodityApi {

    // 分类下的商品
    @POST("health-app/item/queryItemList")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getCommodityList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 销量排行
    @POST("health-app/item/queryTopSales")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getTopSales(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 优选
    @POST("health-app/item/queryHotItems")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getHotList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 推荐
    @POST("health-app/item/querySearchItems")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getSearchList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 猜你喜欢
    @POST("health-app/item/queryRecommendItems")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getRecommendList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);
}
