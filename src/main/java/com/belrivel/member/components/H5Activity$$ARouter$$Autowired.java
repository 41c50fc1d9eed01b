/*
 * Fills an H5Activity's fields from its launching intent when ARouter injects into it. Each extra
 * is read under the same key as its field. Missing string extras leave the field null.
 */
package com.belrivel.member.components;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5Activity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        H5Activity substitute = (H5Activity)target;
        substitute.url = substitute.getIntent().getStringExtra("url");
        // A missing "menu" extra keeps the field's current value instead of resetting it to zero.
        substitute.menu = substitute.getIntent().getIntExtra("menu", substitute.menu);
        substitute.cache = substitute.getIntent().getStringExtra("cache");
        substitute.articleId = substitute.getIntent().getStringExtra("articleId");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
