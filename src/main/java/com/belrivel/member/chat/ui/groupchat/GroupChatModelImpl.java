/*
 * Group chat model that uses SimpleModel's behaviour unchanged.
 */
package com.belrivel.member.chat.ui.groupchat;

import com.belrivel.common.core.SimpleModel;

public class GroupChatModelImpl extends SimpleModel implements GroupChatModel {
}
