package com.belrivel.member.mall.ui.classification;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.entities.GetClassificationResult;

/**
 * Routed screen that loads the category tree once and hands it to the widget.
 */
@Route(path="/mall/commodity/classification")
public class CommodityClassificationActivity extends BaseActivity2 {
    private io.a.b.b_2 disposable;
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
        // The subscription is kept so onDestroy can release it. The widget ignores a null or empty
        // list.
        disposable = ((CommodityClassificationModel) model).fetchClassification().c(new ApiObserver<GetClassificationResult>() {
            @Override
            protected void onSuccess(GetClassificationResult result) {
                ((CommodityClassificationWidget) widget).showClassifications(result.datas);
            }
        });
    }

    /**
     * Factory hooks, so a subclass can supply a different model or widget.
     */
    protected CommodityClassificationModel newModel() {
        return new CommodityClassificationModelImpl();
    }

    protected CommodityClassificationWidget newWidget() {
        return new CommodityClassificationWidgetImpl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is still null if loadData never ran, hence the null check.
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
