/*
 * Copies the "blockId" intent extra into an ArticleListActivity's blockId field when ARouter
 * injects it; the SerializationService it looks up first is not used for this string field.
 */
package com.belrivel.member.news.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleListActivity substitute = (ArticleListActivity)target;
    substitute.blockId = substitute.getIntent().getStringExtra("blockId");
  }
}
