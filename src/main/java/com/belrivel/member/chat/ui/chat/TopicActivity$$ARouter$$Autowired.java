/*
 * Fills TopicActivity fields from its launch intent. inject looks up ARouter's
 * SerializationService and copies the "plateId" string extra into the activity's plateId field.
 */
package com.belrivel.member.chat.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicActivity$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a TopicActivity; any other object throws ClassCastException here.
        TopicActivity substitute = (TopicActivity) target;
        substitute.plateId = substitute.getIntent().getStringExtra("plateId");
    }
}
