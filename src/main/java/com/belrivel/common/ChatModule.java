package com.belrivel.common;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.base.BaseFragment;

/**
 * The chat module's service, found through ARouter: it makes the module's tab of the home screen
 * and signs out of IM.
 */
public interface ChatModule extends IProvider {
    BaseFragment getFragment();

    /** Signs this device out of IM. */
    void logout();
}
