/*
 * Widget contract for the group chat screen, adding only a group id setter.
 */
package com.belrivel.member.chat.ui.groupchat;

import com.belrivel.common.core.Widget;

public interface GroupChatWidget extends Widget {

    void setGroupChatId(String id);
}
