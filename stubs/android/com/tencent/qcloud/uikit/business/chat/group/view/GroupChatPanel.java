/*
 * Stand-in for the Tencent IM UI kit's GroupChatPanel (the UI kit is not served): a title bar with
 * the group's name over the group's chat, which becomes the current chat.
 */
package com.tencent.qcloud.uikit.business.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatInfo;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager;
import com.tencent.qcloud.uikit.business.chat.view.BaseChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class GroupChatPanel extends BaseChatPanel {

    public PageTitleBar mTitleBar;
    private ChatListEvent chatListEvent;

    public GroupChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        mTitleBar = new PageTitleBar(getContext());
        addChat(mTitleBar);
    }

    public void setChatListEvent(ChatListEvent chatListEvent) {
        this.chatListEvent = chatListEvent;
    }

    public void setBaseChatId(String groupId) {
        GroupChatInfo info = new GroupChatInfo(groupId);
        GroupChatManager.getInstance().setCurrentChatInfo(info);
        mTitleBar.setTitle(info.getGroupName(), PageTitleBar.POSITION.CENTER);
        setConversation(groupId);
    }
}
