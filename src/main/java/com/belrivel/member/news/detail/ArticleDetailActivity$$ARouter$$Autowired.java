/*
 * Fills an ArticleDetailActivity's articleId and title from the launching intent's string extras
 * of the same names. It also fetches the router's SerializationService first. inject casts target
 * to that activity, so it must receive one.
 */
package com.belrivel.member.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailActivity substitute = (ArticleDetailActivity)target;
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
