/*
 * Screen registered at the classification route; it loads the category list once and hands it to
 * its widget. loadData subscribes to the model's fetch and, on success, passes result.datas to
 * showClassifications. The subscription is kept so onDestroy can dispose it. createModel and
 * createWidget delegate to newModel and newWidget, which a subclass can override.
 */
package com.belrivel.member.mall.ui.classification;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.GetClassificationResult;

@Route(path="/mall/commodity/classification")
public class CommodityClassificationActivity extends BaseActivity2 {
    private io.reactivex.disposables.Disposable disposable;
    @Override
    protected Model createModel() {
        return newModel();
    }

    @Override
    protected Widget createWidget() {
        return newWidget();
    }

    @Override
    protected void loadData() {
        // The casts require model and widget to be the types built by newModel and newWidget; an
        // override returning anything else fails here.
        disposable = ((CommodityClassificationModel) model).fetchClassification().subscribe(new ResponseHandler<GetClassificationResult>() {
            @Override
            public void onSuccess(GetClassificationResult result) {
                ((CommodityClassificationWidget) widget).showClassifications(result.datas);
            }
        });
    }

    protected CommodityClassificationModel newModel() {
        return new CommodityClassificationModelImpl();
    }

    protected CommodityClassificationWidget newWidget() {
        return new CommodityClassificationWidgetImpl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late result from reaching a widget whose screen is gone; the null
        // check covers destruction before loadData ran.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
