/*
 * Stand-in for the Tencent IM UI kit's SessionInfo (the UI kit is not served): one conversation,
 * with a group or with one user.
 */
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer, title;
    private final boolean group;

    public SessionInfo(String peer, String title, boolean group) {
        this.peer = peer;
        this.title = title;
        this.group = group;
    }

    public String getPeer() {
        return peer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }
}
