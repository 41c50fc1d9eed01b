/*
 * Fills a CommodityDetailActivity's itemId from the launching intent's string extra named itemId,
 * after looking up the router's SerializationService; the target must be that activity or the cast
 * fails.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommodityDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommodityDetailActivity substitute = (CommodityDetailActivity)target;
    substitute.itemId = substitute.getIntent().getStringExtra("itemId");
  }
}
