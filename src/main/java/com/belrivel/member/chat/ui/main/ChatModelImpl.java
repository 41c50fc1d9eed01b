package com.belrivel.member.chat.ui.main;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.utils.UserHelper;

public class ChatModelImpl extends SimpleModel implements ChatModel {
    private UserHelper loader;

    @Override
    public void init() {
        // Built from activity, so it exists only after init has run.
        loader = new UserHelper(activity);
    }
}
