/*
 * Stand-in for the Tencent IM UI kit's GroupChatPanel (the UI kit is not served): a title bar with
 * the group's name over a group chat, which becomes the current chat; the stand-in service keeps
 * no messages, so the chat shows none.
 */
package com.tencent.qcloud.uikit.business.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatInfo;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class GroupChatPanel extends LinearLayout {

    public PageTitleBar mTitleBar;
    private ChatListEvent chatListEvent;

    public GroupChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        mTitleBar = new PageTitleBar(getContext());
        addView(mTitleBar);
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无消息");
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setChatListEvent(ChatListEvent chatListEvent) {
        this.chatListEvent = chatListEvent;
    }

    public void setBaseChatId(String groupId) {
        GroupChatInfo info = new GroupChatInfo(groupId);
        GroupChatManager.getInstance().setCurrentChatInfo(info);
        mTitleBar.setTitle(info.getGroupName(), PageTitleBar.POSITION.CENTER);
    }
}
