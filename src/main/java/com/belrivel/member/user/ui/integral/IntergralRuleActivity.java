/*
 * Shows a static screen at a router path: the base activity inflates the layout id returned here,
 * and onCreate adds no bindings or observers of its own.
 */
package com.belrivel.member.user.ui.integral;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base2.ViewModelActivity;
import app.databinding3.LayoutIds;
import app.databinding4.TitleBaseBinding;
import app.viewmodel.AppViewModel;

// 积分规则
@Route(path = "/user/integral")
public class IntergralRuleActivity extends ViewModelActivity<AppViewModel, TitleBaseBinding> {
    @Override
    public int getLayoutId() {
        return LayoutIds.activity_intergral_rule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
