package app.network.api;

import com.belrivel.common.network.entities.DealerInfoResult;
import com.belrivel.common.network.entities.DealerListResult;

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
 * 经销商
 */
public interface DealerApi {

    // 经销商列表查询
    @POST("health-app/dealer/query")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<DealerListResult>> queryDealers(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> body);

    // 根据经销商编号查看详情
    @GET("health-authority/account/getDealer/{dealerCode}")
    Observable<Result<DealerInfoResult>> getDealerInfo(@Path("dealerCode") String dealerCode);

    // 搜索经销商
    @POST("health-app/dealer/search")
    @Headers({"Authorization:token", "Cache-Control: max-age=645600"})
    Observable<Result<DealerListResult>> searchDealers(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> body);

}
