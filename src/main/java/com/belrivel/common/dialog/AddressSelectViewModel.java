package com.belrivel.common.dialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AreaListResult;

import app.base2.DisposableViewModel;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.AppConfigApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Province, city and county lists of AddressSelectDialog. Each level's list is loaded once and
 * kept; a level below the first is the children of the area picked one level up.
 */
public class AddressSelectViewModel extends DisposableViewModel {

    public ListLiveData<AreaListResult.AreaBean> areaList = new ListLiveData<>();
    public int currentPosition;
    public AreaListResult.AreaBean[] selectedAreas = new AreaListResult.AreaBean[3];
    public List<List<AreaListResult.AreaBean>> levels = new ArrayList<>();

    public AddressSelectViewModel(@NonNull Application application) {
        super(application);
        for (int i = 0; i < selectedAreas.length; i++) levels.add(new ArrayList<>());
    }

    public List<AreaListResult.AreaBean> getAreas(int level) {
        return levels.get(level);
    }

    /**
     * Shows the cached list of the level, or asks the server for it: the top level with no parent,
     * any other with the value of the area picked one level up.
     */
    public void loadAreas(int level) {
        currentPosition = level;
        List<AreaListResult.AreaBean> cached = getAreas(level);
        if (!cached.isEmpty()) {
            areaList.setValue(cached);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        if (level > 0 && selectedAreas[level - 1] != null) body.put("parentId", selectedAreas[level - 1].value);
        addDisposable(ApiManager.getService(AppConfigApi.class).queryAreas(body)
                .compose(RxSchedulers.getIoToMainTransformer())
                .subscribe(new ResponseHandler<AreaListResult>() {
                    @Override
                    public void onSuccess(AreaListResult value) {
                        List<AreaListResult.AreaBean> areas = getAreas(level);
                        areas.clear();
                        if (value.datas != null) areas.addAll(value.datas);
                        for (AreaListResult.AreaBean area : areas) area.select = area == selectedAreas[level];
                        if (currentPosition == level) areaList.setValue(areas);
                    }
                }));
    }

    public void release() {
        for (int i = 0; i < selectedAreas.length; i++) {
            selectedAreas[i] = null;
            getAreas(i).clear();
        }
        currentPosition = 0;
    }
}
