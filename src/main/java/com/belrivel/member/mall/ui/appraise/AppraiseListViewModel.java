/*
 * Loads one page of an item's appraises from the repository, using getPageSize for the page size,
 * and merges the rows into appraises. Each successful response first goes to onDataLoaded with its
 * list. Page 1 is then merged with addAllSafe and later pages with addAll2.
 */
package com.belrivel.member.mall.ui.appraise;

import android.app.Application;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.OrderAppraiseListResult;

import app.base2.ListViewModel;
import mall.ui.appraise.AppraiseRepository;

public class AppraiseListViewModel extends ListViewModel {

    /**
     * Filled only from loadAppraises responses.
     */
    public ListLiveData<OrderAppraiseListResult.OrderAppraise> appraises = new ListLiveData<>();

    public String itemId;


    public AppraiseListViewModel(Application application) {
        super(application);
    }

    public void loadAppraises(int pageNum) {
        addDisposable(AppraiseRepository.getItemAppraisesPaged(pageNum, getPageSize(), itemId)
                .subscribe(new ResponseHandler<OrderAppraiseListResult>() {

                    @Override
                    public void onFailure(int errorId, String errorString) {
                        super.onFailure(errorId, errorString);

                        // A failed page only ends the loading state; rows already shown stay as
                        // they were.
                        stopLoading();
                    }

                    @Override
                    public void onSuccess(OrderAppraiseListResult response) {
                        onDataLoaded(response, response.datas);
                        // Chooses by the requested page, e.g. a refresh with page 1 uses
                        // addAllSafe, while load-more with page 2 or higher uses addAll2.
                        if (pageNum > 1){
                            appraises.addAll2(response.datas);
                        }else{
                            appraises.addAllSafe(response.datas);
                        }
                    }
                }));
    }
}
