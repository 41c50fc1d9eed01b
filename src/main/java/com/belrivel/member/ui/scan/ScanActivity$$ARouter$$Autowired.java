/*
 * Fills ScanActivity's type field from the launching intent's "type" extra and fetches the
 * router's SerializationService into a field on each inject call.
 */
package com.belrivel.member.ui.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanActivity substitute = (ScanActivity)target;
    // When the intent has no "type" extra, the field keeps the value it already had.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
