package com.belrivel.common;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.base.BaseFragment;

/**
 * The mall module's service, found through ARouter: it makes the module's tab of the home screen.
 */
public interface MallModule extends IProvider {
    BaseFragment getFragment();
}
