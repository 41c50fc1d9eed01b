/*
 * Fills a HomeActivity's tabIndex and targetIndex from the "tab" and "index" intent extras,
 * keeping each field's current value when its extra is absent; the SerializationService it looks
 * up is not used for these int fields.
 */
package com.belrivel.member.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    substitute.tabIndex = substitute.getIntent().getIntExtra("tab", substitute.tabIndex);
    substitute.targetIndex = substitute.getIntent().getIntExtra("index", substitute.targetIndex);
  }
}
