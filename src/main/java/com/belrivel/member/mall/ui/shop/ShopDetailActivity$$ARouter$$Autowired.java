package com.belrivel.member.mall.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import e.a.a.a.d.a_2;

public class ShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(SerializationService.class);
    // Injects only shopNumber, read from the intent's string extra with the same name.
    ShopDetailActivity substitute = (ShopDetailActivity)target;
    substitute.shopNumber = substitute.getIntent().getStringExtra("shopNumber");
  }
}
