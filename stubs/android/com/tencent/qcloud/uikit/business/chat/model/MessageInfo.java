/*
 * Stand-in for the Tencent IM UI kit's MessageInfo (the UI kit is not served): one chat message's
 * sender and kind.
 */
package com.tencent.qcloud.uikit.business.chat.model;

public class MessageInfo {
    private String fromUser;
    private boolean group, self;

    public String getFromUser() {
        return fromUser;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isSelf() {
        return self;
    }
}
