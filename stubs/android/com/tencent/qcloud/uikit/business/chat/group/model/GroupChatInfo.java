/*
 * Stand-in for the Tencent IM UI kit's GroupChatInfo (the UI kit is not served): a group as the IM
 * service stand-in keeps it, seen by the signed-in user.
 */
package com.tencent.qcloud.uikit.business.chat.group.model;

import com.tencent.imsdk.service.ImService;

import java.util.ArrayList;
import java.util.List;

public class GroupChatInfo {
    private final String peer, groupName, groupType, owner;
    private final List<GroupMemberInfo> members = new ArrayList<>();

    /** The group from the service; an unknown one has no name and no members. */
    public GroupChatInfo(String peer) {
        this.peer = peer;
        List<String> group = ImService.group(peer);
        groupName = group == null ? "" : group.get(0);
        groupType = group == null ? "" : group.get(1);
        owner = group == null ? "" : group.get(2);
        if (group != null) {
            for (String account : group.subList(3, group.size())) members.add(new GroupMemberInfo(account));
        }
    }

    public String getPeer() {
        return peer;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isOwner() {
        return owner.equals(ImService.self());
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return members;
    }
}
