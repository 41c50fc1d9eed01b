/*
 * Copies the launching intent's "orderId" string extra into OrderDetailActivity.orderId when
 * ARouter injection runs. It first looks up a SerializationService through ARouter.
 */
package com.belrivel.member.mall.ui.orderDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
