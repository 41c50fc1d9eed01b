/*
 * Loads the category tree and turns it into the flat list shown in the classification grid.
 * loadClassifications stores the server's top-level categories in categories. items is a switchMap
 * over that list: each top-level category becomes one banner entry followed by its sub-categories,
 * whose own children are set as collapsed sub-items. While flattening, it writes into each
 * top-level category the grid position where its block starts (sort) and marks the first category
 * selected, and the activity uses both to keep its two lists in step.
 */
package com.belrivel.member.mall.ui.classification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ClassificationResult;
import com.belrivel.common.network.entities.ClassificationResult.Banner;
import com.belrivel.common.network.entities.ClassificationResult.ClassificationBean;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.GetBannerADResult.BannerItem;

import app.base2.DisposableViewModel;
import mall.ui.classify.ClassifyRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ClassificationViewModle extends DisposableViewModel {

    public ClassificationViewModle(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        // items is built here so it exists before the activity observes it.
        items = transformItems();
    }


    public MutableLiveData<List<ClassificationBean>> categories = new MutableLiveData<>();
    public LiveData<List<MultiItemEntity>> items;


    /**
     * Always returns a result with a non-null list: empty for null or empty input, otherwise one
     * item per non-null banner, with url, image and catId copied to advertLink, advertImg and id.
     */
    public GetBannerADResult convertBanners(List<Banner> banners) {
        GetBannerADResult bannerResult = new GetBannerADResult(0, "");
        List<BannerItem> advertListBases = new ArrayList<>();
        bannerResult.datas = advertListBases;
        if (banners == null || banners.isEmpty()) {
            return bannerResult;
        }
        // fromIterable without a scheduler emits synchronously during subscribe, so the list is
        // full before the return and dispose only ends a finished stream.
        Observable.fromIterable(banners).subscribe(
                new Consumer<Banner>() {
                    @Override
                    public void accept(Banner banner) throws Exception {
                        if (banner != null) {
                            BannerItem advertListBase = new BannerItem();
                            advertListBase.advertLink = banner.url;
                            advertListBase.advertImg = banner.image;
                            advertListBase.id = banner.catId;
                            advertListBases.add(advertListBase);
                        }
                    }
                }
        ).dispose();
        return bannerResult;
    }

    public void loadClassifications() {
        addDisposable(ClassifyRepository.getClassification("")
                .subscribe(new ResponseHandler<ClassificationResult>() {
                    @Override
                    public void onSuccess(ClassificationResult result) {
                        // A non-null result pushes its datas into categories, which reruns the
                        // mapping in transformItems.
                        if (result != null)
                            categories.setValue(result.datas);
                    }
                }));
    }

    public final LiveData<List<MultiItemEntity>> transformItems() {
        return Transformations.switchMap(categories, new Function<List<ClassificationBean>, LiveData<List<MultiItemEntity>>>() {
            @Override
            public LiveData<List<MultiItemEntity>> apply(List<ClassificationBean> input) {
                List<MultiItemEntity> tempResult = new ArrayList<>();
                // A null input yields an empty list.
                if (input != null) {
                    for (int i = 0; i < input.size(); i++) {
                        // Marks the first top-level category selected to match the activity's
                        // initial index 0.
                        if (i == 0) input.get(0).status = 1;
                        List<ClassificationBean> itemList = input.get(i).children;
                        for (ClassificationBean subClassificationBean : itemList) {
                            subClassificationBean.setSubItems(subClassificationBean.children);
                            subClassificationBean.setExpanded(false);
                        }
                        // sort counts what is already in tempResult: 1 per banner plus getSize()
                        // per sub-category. Example: if the first category has a banner and two
                        // sub-categories whose getSize() is 4 each, the second category's sort is
                        // 1 + 4 + 4 = 9, the grid position of its banner.
                        int sort = 0;
                        for (MultiItemEntity entity : tempResult) {
                            if (entity instanceof ClassificationBean) {
                                sort += ((ClassificationBean)entity).getSize();
                            } else if (entity instanceof GetBannerADResult) {
                                sort +=1;
                            }
                        }
                        input.get(i).sort = sort;
                        // The banner goes in before the children so that each block begins exactly
                        // at its sort position.
                        GetBannerADResult result = convertBanners(input.get(i).categoryBannerRespDtos);
                        tempResult.add(result);
                        tempResult.addAll(itemList);
                    }
                }
                // Each emission returns a fresh LiveData that already holds the list, and
                // switchMap forwards that list.
                MutableLiveData<List<MultiItemEntity>> data = new MutableLiveData<>();
                data.setValue(tempResult);
                return data;
            }
        });
    }


}
