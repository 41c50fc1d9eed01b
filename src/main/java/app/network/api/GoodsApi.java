package app.network.api;

import app.network.ApiResponse;

import com.belrivel.common.network.entities.ClassificationResult;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.GetClassificationResult;
import com.belrivel.common.network.entities.MallCategoryResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;
import com.belrivel.common.network.entities.ZXResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商品
 */
public interface GoodsApi {

    // 查询商品类型列表
    @POST("health-app/classification/getClassification")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<MallCategoryResult>> getClassification();

    // 商品类型及其下级类型
    @POST("health-app/classification/getClassification")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<GetClassificationResult>> fetchClassification();

    // 商品详情
    @GET("health-app/item/itemDetails/{itemId}")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<CommodityDetailResult>> getItemDetails(@Path("itemId") String itemId);
    // 查询全部分类
    @GET("health-app/category/getCategoryAll")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ClassificationResult>> getCategories();

    // 分类及广告
    @GET("health-app/category/getCategoryAndBanner")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ClassificationResult>> getCategoryWithBanner(@Query("storeId") String storeId);

    // 商品问答
    @POST("health-app/item/queryItemConsultation")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ZXResult>> queryConsultations(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, String> body);

    // 添加购物车
    @POST("health-app/shoppingCart/addshoppingCart")
    @Headers("Authorization:token")
    Observable<Result<ApiResponse>> addToCart(@Body Map<String, Object> body);


    // 购物车数量
    @GET("health-app/shoppingCart/getShoppingCartItemNumber")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<ShoppingCarNumResult>> getCartItemCount();

}
