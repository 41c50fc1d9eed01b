package com.belrivel.member.mall.ui.searchstart;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.c_2;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;

/**
 * 描述：进入搜索商品页面的提前搜索界面
 */
@Route(path = "/mall/commodity/searching")
public class SearchStartActivity extends BaseActivity2 {

    private io.a.b.a_2 disposable;

    @Override
    protected Model provideModel() {
        return createModel();
    }

    @Override
    protected Widget provideWidget() {
        return createWidget();
    }

    @Override
    protected void init() {
        disposable=new io.a.b.a_2();
    }


    /**
     * A subclass can override this to supply another model. provideModel returns whatever this
     * yields.
     */
    protected SearchStartModel createModel() {
        return new SearchStartModelImpl();
    }

    protected SearchStartWidget createWidget() {
        return new SearchStartWidgetImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c_2.a(this, 0);
        c_2.b(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where the screen is destroyed before init ran and the field is
        // still unset.
        if (disposable != null) {
            disposable.a();
        }
    }
}
