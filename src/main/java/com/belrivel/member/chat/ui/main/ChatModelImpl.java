/*
 * Chat home screen model whose init creates a UserStore and keeps it in a private field.
 */
package com.belrivel.member.chat.ui.main;

import com.belrivel.common.core.SimpleModel;
import app.util.UserStore;

public class ChatModelImpl extends SimpleModel implements ChatModel {
    private UserStore loader;

    @Override
    public void init() {
        loader = new UserStore();
    }
}
