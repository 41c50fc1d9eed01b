/*
 * Hosts the pre-search screen routed at "/mall/commodity/searching", with createModel and
 * createWidget supplying the model and widget implementations. onCreate makes the status bar
 * transparent with dark icons. A CompositeDisposable created in init is disposed in onDestroy.
 */
package com.belrivel.member.mall.ui.searchstart;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.belrivel.common.core.BaseActivity2;

/**
 * 描述：进入搜索商品页面的提前搜索界面
 */
@Route(path = "/mall/commodity/searching")
public class SearchStartActivity extends BaseActivity2 {

    private io.reactivex.disposables.CompositeDisposable disposable;

    @Override
    protected void init() {
        disposable=new io.reactivex.disposables.CompositeDisposable();
    }


    /**
     * A subclass can override this to supply another model. BaseActivity2 takes the model from
     * here.
     */
    protected SearchStartModel createModel() {
        return new SearchStartModelImpl();
    }

    /**
     * A subclass can override this to return another widget, in the same way as createModel.
     */
    protected SearchStartWidget createWidget() {
        return new SearchStartWidgetImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A color int of 0 is fully transparent, so the title background drawn by the widget shows
        // through the status bar.
        BarUtils.setStatusBarColor(this, 0);
        // Light mode gives dark status-bar icons, which stay readable over a light background.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
