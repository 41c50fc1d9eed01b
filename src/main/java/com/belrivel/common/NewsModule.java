package com.belrivel.common;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.base.BaseFragment;

/**
 * The news module's service, found through ARouter: it makes the module's tab of the home screen.
 */
public interface NewsModule extends IProvider {
    BaseFragment getFragment();
}
