package app.network.api;

import com.belrivel.common.network.entities.AreaListResult;
import com.belrivel.common.network.entities.CityListResult;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.UpdateAppResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 应用配置
 */
public interface AppConfigApi {

    // 查询最新应用版本
    @GET("health-app/upgrade/android")
    @Headers("Authorization:token")
    Observable<Result<UpdateAppResult>> getAppUpdate();
    // 获取广告
    @Headers("Authorization:token")
    @POST("health-app/advertisement/queryAdvertisementByType")
    Observable<Result<GetBannerADResult>> queryBannerAds(@Body Map<String, String> body);

    // 通用文件上传接口
    @Headers("Authorization:token")
    @Multipart
    @POST("health-file/file/upload")
    Observable<Result<FileUploadResult>> uploadFile(@Part MultipartBody.Part file);

    // 查询经销商城市列表
    @GET("health-app/dealerShop/getDealerShopCity")
    @Headers({"Authorization:token", "Cache-Control: max-age=2592000"})
    Observable<Result<CityListResult>> getDealerCities();

    // 查询省市区
    @POST("health-basic/area/areas")
    @Headers({"Authorization:token", "Cache-Control: max-age=2592000"})
    Observable<Result<AreaListResult>> queryAreas(@Body Map<String, Object> body);
}
