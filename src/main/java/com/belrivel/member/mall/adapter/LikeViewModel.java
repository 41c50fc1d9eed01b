/*
 * Loads the product list page by page, six items at a time, with the current filter. Each page
 * goes into an observable product list. Loading state is passed to the ListViewModel base.
 */
package com.belrivel.member.mall.adapter;

import android.app.Application;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ProductEntity;

import app.base2.ListViewModel;
import mall.ui.cart.CartRepository;

public class LikeViewModel extends ListViewModel {

    /**
     * Observed by the UI. It holds the products gathered over the loaded pages.
     */
    public ListLiveData<ProductEntity> products = new ListLiveData<>();

    /**
     * Passed as is to the query. A null filter is sent when none is set.
     */
    public String filter = null;

    public LikeViewModel(Application application) {
        super(application);
    }

    public void loadPage(int pageNum) {
        // The page size is fixed at 6. The subscription is registered with the base class so it
        // can be disposed with the model.
        addDisposable(CartRepository.getCommodityList(pageNum, 6, filter)
                .subscribe(new ResponseHandler<CommodityListResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // On failure the loading indicator stops, and the list stays as it was.
                        stopLoading();
                    }

                    @Override
                    public void onSuccess(CommodityListResult data) {
                        // The base class is told first, even when data is null. A null reply then
                        // leaves the product list untouched.
                        onDataLoaded(data, data == null ? null : data.datas);
                        if (data != null) {
                            // Page 1, or any lower number, goes through addAllSafe. Later pages go
                            // through addAll2.
                            if (pageNum <= 1) {
                                products.addAllSafe(data.datas);
                            } else {
                                products.addAll2(data.datas);
                            }
                        }
                    }
                }));
    }
}
