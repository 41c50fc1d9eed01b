package com.belrivel.member.chat.ui.session;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.utils.UserHelper;

public class SessionModelImpl extends SimpleModel implements SessionModel {
    private UserHelper sessionHelper;

    /**
     * Creates the UserHelper from the model's context when init runs.
     */
    @Override
    public void init() {
        sessionHelper = new UserHelper(context);
    }

}
