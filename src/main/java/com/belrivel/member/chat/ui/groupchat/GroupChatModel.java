/*
 * Model contract for the group chat screen, declaring nothing beyond Model.
 */
package com.belrivel.member.chat.ui.groupchat;

import com.belrivel.common.core.Model;

public interface GroupChatModel extends Model {
}
