package com.belrivel.member.chat.ui.session;

import com.belrivel.common.core.SimpleModel;
import app.util.UserStore;

public class SessionModelImpl extends SimpleModel implements SessionModel {
    private UserStore sessionHelper;

    /**
     * Creates the user store when init runs.
     */
    @Override
    public void init() {
        sessionHelper = new UserStore();
    }

}
