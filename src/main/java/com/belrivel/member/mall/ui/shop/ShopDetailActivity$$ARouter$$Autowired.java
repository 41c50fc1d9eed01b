/*
 * Copies the launching intent's "shopNumber" string extra into a ShopDetailActivity's shopNumber
 * field when inject is called, after looking up a SerializationService through ARouter.
 */
package com.belrivel.member.mall.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than a
    // ShopDetailActivity.
    ShopDetailActivity substitute = (ShopDetailActivity)target;
    substitute.shopNumber = substitute.getIntent().getStringExtra("shopNumber");
  }
}
