/*
 * Widget contract for the group info screen, adding only a group id setter.
 */
package com.belrivel.member.chat.ui.groupinfo;

import com.belrivel.common.core.Widget;

public interface GroupInfoWidget extends Widget {

    void setGroupChatId(String id);
}
