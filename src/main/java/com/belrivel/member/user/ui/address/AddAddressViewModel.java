/*
 * Holds the address being edited and runs its load, save and delete requests, reporting each save
 * or delete outcome through saveResult. It starts with an empty address so a new entry has an
 * object to bind to. When the address list's view model is registered, that list serves as a cache
 * for loading and is patched in place after a save or delete. If patching fails, the list reloads
 * its first page.
 */
package com.belrivel.member.user.ui.address;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddressResult;
import com.belrivel.common.network.entities.UpdateAddressResult;
import com.belrivel.common.network.entities.UserAddress;

import app.network.ApiResponse;
import app.base2.DisposableViewModel;
import app.address.api.AddressApi;
import app.util.FragmentRegistry;

public class AddAddressViewModel extends DisposableViewModel {
    
    public MutableLiveData<UserAddress> addressLiveData = new MutableLiveData<>();

    public String addressId;

    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>();

    public AddressViewModel addressViewModel ;

    public AddAddressViewModel(final Application application) {
        super(application);
        addressLiveData.setValue(new UserAddress());

        // When the list view model is not registered, loads always go to the server and no list is
        // patched.
        AddressViewModel viewModel = FragmentRegistry.findFragment(AddressViewModel.class);
        if (viewModel != null) {
            addressViewModel = viewModel;
        }

    }

    public void loadAddress(){
        if(addressViewModel != null){
            // An address already in the cached list is used as is, avoiding a network request.
            UserAddress address = addressViewModel.findAddressById(addressId);
            if(address != null){
                addressLiveData.setValue(address);
                return;
            }
        }

        addDisposable(AddressApi.fetchAddressById(addressId).subscribe(new ResponseHandler<AddressResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed load sets the form data to null; validateAddress then falls back to an
                // empty address.
                addressLiveData.setValue(null);
            }

            @Override
            public void onSuccess(AddressResult results) {
                addressLiveData.setValue(results.datas);
            }
        }));
    }

    public void deleteAddress(){
        addDisposable(AddressApi.removeAddress(addressId).subscribe(new ResponseHandler<ApiResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                saveResult.setValue(false);
            }

            @Override
            public void onSuccess(ApiResponse results) {
                saveResult.setValue(true);

                if(addressViewModel != null){
                    // If the deleted address was not in the cached list, the list reloads page 1
                    // instead.
                    if(!addressViewModel.removeAddressById(addressId)){
                        addressViewModel.loadAddressPage(1);
                    }
                }

            }
        }));
    }

    public void saveAddress(UserAddress userAddress){
        addDisposable(AddressApi.saveAddress(userAddress).subscribe(new ResponseHandler<UpdateAddressResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                saveResult.setValue(false);
            }

            @Override
            public void onSuccess(UpdateAddressResult results) {
                saveResult.setValue(true);

                // A non-empty id in the response is copied onto the held address, which gives a
                // newly added address the id that the list update needs.
                if(!TextUtils.isEmpty(results.datas)){
                    addressLiveData.getValue().id = results.datas;
                }
                if(addressViewModel != null){
                    // updateAddress returns false when the address has no id or the list is
                    // missing; in that case the first page is reloaded from the server.
                    if(!addressViewModel.updateAddress(addressLiveData.getValue())){
                        addressViewModel.loadAddressPage(1);
                    }
                }
            }
        }));
    }
}
