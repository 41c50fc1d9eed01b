/*
 * Builds the group chat view: it inflates the chat layout and sets up a default chat panel with
 * custom back and group icons. The right icon opens the group info screen, and the panel is bound
 * to the group id stored by setGroupChatId. The id is read when initView runs, so an id stored
 * later still reaches the info screen but never binds the panel.
 */
package com.belrivel.member.chat.ui.groupchat;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.chat.R2;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;

public class GroupChatWidgetImpl extends SimpleWidget implements GroupChatWidget {

    private GroupChatPanel panel;
    private String groupChatId;

    /**
     * Passes the stored group id under the same extra key the info activity reads.
     */
    private void openGroupInfo(View view) {
        ARouter.getInstance().build("/chat/group/info")
                .withString("groupChatId", groupChatId)
                .navigation(activity);
    }

    @Override
    public int getLayoutId() {
        return R2.Layout.activity_group_chat;
    }

    @Override
    public void initView(View view) {
        panel = view.findViewById(R2.Id.chat_panel);
        panel.initDefault();
        panel.mTitleBar.getLeftIcon().setImageResource(R2.Drawable2.icon_session_back);
        panel.mTitleBar.getRightIcon().setImageResource(R2.Drawable2.icon_group_right);
        panel.mTitleBar.getRightIcon().setOnClickListener(this::openGroupInfo);

        panel.setChatListEvent(new ChatListEvent() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (TextUtils.isEmpty(messageInfo.getFromUser())) return;
                if (messageInfo.isGroup() && messageInfo.isSelf()) return;//点击自己的头像无反应

            }
        });

        // With no id, the panel stays initialised but is not bound to any conversation.
        if (groupChatId == null) return;
        panel.setBaseChatId(groupChatId);
    }

    @Override
    public void setGroupChatId(String id) {
        groupChatId = id;
    }
}
