/*
 * Stand-in for the Tencent IM UI kit's C2CChatPanel (the UI kit is not served): a one-to-one chat
 * between the user signed in on this device and the chat's member.
 */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.business.chat.view.BaseChatPanel;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class C2CChatPanel extends BaseChatPanel {

    private PageTitleBar titleBar;
    private String chatId;

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        titleBar = new PageTitleBar(getContext());
        addChat(titleBar);
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    public void setBaseChatId(String chatId) {
        this.chatId = chatId;
        if (chatId != null && ImService.self() != null) setConversation(ImService.conversation(ImService.self(), chatId));
    }

    public String getBaseChatId() {
        return chatId;
    }
}
