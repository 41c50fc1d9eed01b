package app.network.api;

import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.OtherSearchResult;
import com.belrivel.common.network.entities.SuggestResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品列表. Each call pages with pageNum and pageSize and filters with the body. No path of this
 * interface is in the first commit: they are chosen in the style of the other health-app/item
 * paths.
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

    // 相关商品 (id)
    @POST("health-app/item/queryRelatedItems")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getCommoditiesById(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 猜你喜欢列表 (src)
    @POST("health-app/item/queryLikeItems")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> getCommoditiesBySrc(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 按类目搜索 (catId)
    @POST("health-app/item/searchByCategory")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchByCatId(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 按分类搜索 (claId)
    @POST("health-app/item/searchByClassification")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchByClaId(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 推荐商品
    @POST("health-app/item/searchTypeOne")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchTypeOne(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 新品
    @POST("health-app/item/searchTypeTwo")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchTypeTwo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 热卖
    @POST("health-app/item/searchTypeThree")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchTypeThree(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 专题
    @POST("health-app/item/searchTypeFour")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchTypeFour(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 按属性搜索 (key, value)
    @POST("health-app/item/searchByKeyValue")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchByKeyValue(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 按名称搜索 (name)
    @POST("health-app/item/searchByName")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchByName(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 店铺商品 (shopNumber)
    @POST("health-app/item/searchByShop")
    @Headers("Authorization:token")
    Observable<Result<CommodityListResult>> searchByShop(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 搜索联想 (name)
    @POST("health-app/item/querySuggestions")
    @Headers("Authorization:token")
    Observable<Result<SuggestResult>> getSuggestions(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 热门搜索
    @GET("health-app/item/queryHotSearch")
    @Headers("Authorization:token")
    Observable<Result<OtherSearchResult>> getOtherSearch(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
