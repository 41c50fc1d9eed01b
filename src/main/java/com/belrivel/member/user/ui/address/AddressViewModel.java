/*
 * Holds the address list shown by the list screen and lets the add/edit screen change it in place,
 * so a single change needs no reload.
 */
package com.belrivel.member.user.ui.address;

import app.address.api.AddressApi;
import android.app.Application;
import android.text.TextUtils;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddressListResult;
import com.belrivel.common.network.entities.UserAddress;

import app.base2.ListViewModel;

public class AddressViewModel extends ListViewModel {

    public ListLiveData<UserAddress> addresses = new ListLiveData<>();

    public AddressViewModel(Application application) {
        super(application);
    }

    /**
     * 加载地址列表
     * @param pageNum 页号
     */
    public void loadAddressPage(int pageNum) {
        // The request takes no page number; pageNum only decides whether the result replaces the
        // list (1 or less) or is appended to it (above 1).
        addDisposable(AddressApi.fetchAddressList().subscribe(new ResponseHandler<AddressListResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // On failure the loading indicator stops and the current list stays as it was.
                stopLoading();
            }

            @Override
            public void onSuccess(AddressListResult results) {
                onDataLoaded(results, results.datas);
                if (pageNum > 1) {
                    addresses.addAll2(results.datas);
                } else {
                    addresses.addAllSafe(results.datas);
                }
            }
        }));
    }

    public UserAddress findAddressById(String addressId){
        // A null or empty id, or an empty list, finds nothing; otherwise this returns the first
        // address whose id matches.
        if(addressId != null && !TextUtils.isEmpty(addressId)){
            if(addresses != null && !addresses.isEmpty2()){
                for(UserAddress address : addresses.getValue()){
                    if(addressId.equals(address.id)){
                        return address;
                    }
                }
            }
        }

        return null;
    }

    public boolean removeAddressById(String addressId){
        UserAddress address = findAddressById(addressId);
        if(address != null){
            addresses.remove2(address);
        }

        // True only when an address was found and removed, which callers use to decide whether to
        // reload.
        return address == null ? false : true;
    }

    public boolean updateAddress(UserAddress userAddress){
        if(userAddress == null || TextUtils.isEmpty(userAddress.id)){
            return false ;
        }

        if(addresses == null){
            return false;
        }

        // If the saved address is the default, every other entry loses its default flag before the
        // address is added.
        boolean isDef = userAddress.isDef();
        UserAddress oldAddress = findAddressById(userAddress.id);
        if(oldAddress != null){
            // Removing the old copy first keeps an edited address from appearing twice.
            addresses.getValue().remove(oldAddress);
        }

        if(isDef && !addresses.isEmpty2()){
            for(UserAddress address : addresses.getValue()){
                address.setDef(false);
            }
        }

        addresses.add2(userAddress);

        return true;
    }

    @Override
    public int getPageSize() {
        return Integer.MAX_VALUE; // 设置为无限大
    }

}
