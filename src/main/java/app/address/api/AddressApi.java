/*
 * Wraps the address endpoints of AddressOrderApi: list, fetch one, delete, and save, where save
 * picks add or update. Each method gets the service from ApiManager, builds any form parameters,
 * and applies the shared transformer from RxSchedulers before returning the Observable.
 */
package app.address.api;

import android.text.TextUtils;

import com.belrivel.common.network.entities.AddressListResult;
import com.belrivel.common.network.entities.AddressResult;
import com.belrivel.common.network.entities.UpdateAddressResult;
import com.belrivel.common.network.entities.UserAddress;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.AddressOrderApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class AddressApi{

    public static Observable<Result<AddressListResult>> fetchAddressList() {
        AddressOrderApi service = ApiManager.getService(AddressOrderApi.class);
        return service.getAddressList()
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<AddressResult>> fetchAddressById(String id) {
        AddressOrderApi service = ApiManager.getService(AddressOrderApi.class);
        // The address id goes under the "id" key; a HashMap accepts a null value, so a null id is
        // not rejected here.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return service.getAddressDetails(params)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ApiResponse>> removeAddress(String addressId) {
        AddressOrderApi service = ApiManager.getService(AddressOrderApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("id", addressId);
        return service.removeAddress(params)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<UpdateAddressResult>> saveAddress(UserAddress address) {
        AddressOrderApi service = ApiManager.getService(AddressOrderApi.class);
        // TextUtils.isEmpty is true for a null or zero-length id, so a new address goes to
        // addAddress and one with an id to updateAddress; address itself must not be null, since
        // its id is read here.
        if (TextUtils.isEmpty(address.id)) {
            return service.addAddress(address)
                    .compose(RxSchedulers.getIoToMainTransformer());
        }
        return service.updateAddress(address)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

}
