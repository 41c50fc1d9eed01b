/*
 * Copies AddressListActivity's route parameters from its launching intent when ARouter injects
 * into that activity.
 */
package com.belrivel.member.user.ui.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * This class is used to inject the parameters that marked by annotation Autowired
 */
public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    // isSelect falls back to the activity's current value, false by default, when the extra is
    // absent; a missing addressId becomes null.
    substitute.isSelect = substitute.getIntent().getBooleanExtra("isSelect", substitute.isSelect);
    substitute.addressId = substitute.getIntent().getStringExtra("addressId");
    
  }
}
