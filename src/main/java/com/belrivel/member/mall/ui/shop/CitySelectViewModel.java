/*
 * Loads the city list and index letters for city selection. loadCities fills areas and
 * cityLetters; cityList mirrors areas through a mediator, turning null or empty into a new empty
 * list. indexOfLetter searches cityList for the first city whose acronym equals a letter.
 */
package com.belrivel.member.mall.ui.shop;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AreaListResult;
import com.belrivel.common.network.entities.CityListResult;

import app.base2.DisposableViewModel;
import app.shop.api.ShopRequests;

import java.util.ArrayList;
import java.util.List;

public class CitySelectViewModel extends DisposableViewModel {

    public MediatorLiveData<List<AreaListResult.AreaBean>> cityList = new MediatorLiveData<>();
    public ListLiveData<String> cityLetters = new ListLiveData<>();
    public ListLiveData<AreaListResult.AreaBean> areas = new ListLiveData<>();

    public CitySelectViewModel(Application application) {
        super(application);

        cityList.addSource(areas, list -> {
            if (list != null && !list.isEmpty()) {
                // postValue delivers on the main thread later, so cityList.getValue() read
                // straight after an update can still return the old list.
                cityList.postValue(list);
            } else {
                cityList.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Returns -1 for an empty letter or no match, 0 when the list is null or empty, otherwise the
     * first exact acronym match, e.g. "C" in cities with acronyms [A, B, C] gives 2.
     */
    public int indexOfLetter(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return -1;
        }

        List<AreaListResult.AreaBean> list = cityList.getValue();
        if (list == null || list.isEmpty()) {
            return 0;
        }

        for (int i = 0; i < list.size(); i++) {
            if (letter.equals(list.get(i).acronym)) {
                return i;
            }
        }

        return -1;
    }

    public void loadCities() {
        addDisposable(ShopRequests.fetchCities()
                .subscribe(new ResponseHandler<CityListResult>() {
                    @Override
                    public void onFailure(int errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                        // On failure both lists receive null through addAllSafe.
                        areas.addAllSafe((List<AreaListResult.AreaBean>) null);

                        cityLetters.addAllSafe((List<String>) null);
                    }

                    @Override
                    public void onSuccess(CityListResult result) {
                        areas.addAllSafe(result.getDatas());

                        cityLetters.addAllSafe(result.getLetters());
                    }
                }));
    }
}
