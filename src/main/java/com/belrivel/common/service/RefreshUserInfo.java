/*
 * ARouter provider interface for reloading user info and for checking whether the user is active.
 */
package com.belrivel.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RefreshUserInfo extends IProvider {

    void loadUserInfo();

    void checkUserActive();
}
