/*
 * Copies intent extras into a SearchActivity's annotated fields when inject is called with that
 * activity, after first looking up ARouter's SerializationService.
 */
package com.belrivel.member.mall.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // Integer and boolean extras fall back to the field's current value, while string extras
    // become null when absent.
    substitute.shopId = substitute.getIntent().getIntExtra("shop", substitute.shopId);
    substitute.categoryId = substitute.getIntent().getStringExtra("catId");
    substitute.recommend = substitute.getIntent().getBooleanExtra("isRecommend", substitute.recommend);
    substitute.classId = substitute.getIntent().getStringExtra("claId");
    substitute.searchName = substitute.getIntent().getStringExtra("name");
    // shopId and shopCode both read the "shop" extra, so they receive the same number.
    substitute.shopCode = substitute.getIntent().getIntExtra("shop", substitute.shopCode);
    substitute.searchType = substitute.getIntent().getIntExtra("type", substitute.searchType);
    substitute.key = substitute.getIntent().getStringExtra("key");
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    substitute.value = substitute.getIntent().getStringExtra("value");
  }
}
