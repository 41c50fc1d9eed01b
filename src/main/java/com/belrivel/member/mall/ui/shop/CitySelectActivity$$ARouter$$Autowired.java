/*
 * Injects route parameters into CitySelectActivity: inject fetches ARouter's SerializationService,
 * casts the target to CitySelectActivity and copies its intent's parcelable "city" extra into
 * selectedCity.
 */
package com.belrivel.member.mall.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.belrivel.common.network.entities.AreaListResult;

import com.alibaba.android.arouter.launcher.ARouter;

public class CitySelectActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CitySelectActivity substitute = (CitySelectActivity)target;
    substitute.selectedCity = (AreaListResult.AreaBean) substitute.getIntent().getParcelableExtra("city");
  }
}
