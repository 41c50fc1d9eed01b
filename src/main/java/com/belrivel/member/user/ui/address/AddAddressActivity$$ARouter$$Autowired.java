/*
 * Fills AddAddressActivity's addressId from the launching intent's "addressId" extra when ARouter
 * injects parameters into that activity.
 */
package com.belrivel.member.user.ui.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * This class is used to inject the parameters that marked by annotation Autowired
 */
public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    // A missing extra yields null, which the activity treats as adding a new address rather than
    // editing one.
    substitute.addressId = substitute.getIntent().getStringExtra("addressId");
    
  }
}
