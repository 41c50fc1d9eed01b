/*
 * Groups order data access as static helpers. Two of them read the locally stored user info
 * synchronously. The rest build Retrofit calls that return Observables already passed through the
 * IO-to-main transformer, so callers subscribe and handle results on the main thread.
 */
package app.order.data;

import android.text.TextUtils;

import com.belrivel.common.network.entities.AddOrderResult;
import com.belrivel.common.network.entities.AddressResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.AddressOrderApi;
import app.network.api.CartApi;
import app.util.UserStore;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单相关数据仓库：获取默认地址、联系电话、创建订单、加入购物车
 */
public class OrderRepository {

    /**
     * 获取本地用户默认地址拼接文本
     */
    public static String getAddressText() {
        UserInfoResult.Data userInfo = UserStore.getUserInfo();
        // Only province is checked. When it is non-empty, city, county and detailed address are
        // appended with no separators, so parts A, B, C and D give ABCD. Missing user info or an
        // empty province gives an empty string.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.province)) {
            return userInfo.province + userInfo.city + userInfo.county + userInfo.detailedAddress;
        }
        return "";
    }

    /**
     * 获取本地用户联系电话
     */
    public static String getContactPhone() {
        UserInfoResult.Data userInfo = UserStore.getUserInfo();
        // Returns an empty string rather than null when there is no user info or no phone.
        return (userInfo != null && !TextUtils.isEmpty(userInfo.chargePhone)) ? userInfo.chargePhone : "";
    }

    /**
     * 获取默认收货地址
     */
    public static Observable<Result<AddressResult>> fetchAddressList() {
        return ApiManager.getService(AddressOrderApi.class).getDefaultAddress().compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * 创建订单
     */
    public static Observable<Result<AddOrderResult>> createOrder(Object orderData) {
        return ApiManager.getService(AddressOrderApi.class)
                .addOrder(orderData)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * 删除订单
     */
    public static Observable<Result<ApiResponse>> deleteOrder(String orderNo) {
        return ApiManager.getService(AddressOrderApi.class)
                .deleteOrder(orderNo)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * 取消订单
     */
    public static Observable<Result<ApiResponse>> cancelOrder(String orderId) {
        AddressOrderApi api = ApiManager.getService(AddressOrderApi.class);
        // The order id is sent to the API inside a map under the key orderId, not as a bare
        // argument.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return api.cancelOrder(params).compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * 批量加入购物车
     */
    public static Observable<Result<ApiResponse>> submitOrder(List<Map<String, String>> params) {
        // Sends every entry in one batch add-to-cart request.
        return ApiManager.getService(CartApi.class)
            .batchAddToCart(params)
            .compose(RxSchedulers.getIoToMainTransformer());
    }
}
