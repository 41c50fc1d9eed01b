/*
 * Stand-in for the Tencent IM UI kit's GroupMemberInfo (the UI kit is not served): one member of a
 * group.
 */
package com.tencent.qcloud.uikit.business.chat.group.model;

public class GroupMemberInfo {
    private final String account;

    public GroupMemberInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
