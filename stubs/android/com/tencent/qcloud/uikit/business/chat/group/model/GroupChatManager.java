/*
 * Stand-in for the Tencent IM UI kit's GroupChatManager (the UI kit is not served): the group chat
 * open on the screen, and dissolving or leaving it at the IM service stand-in.
 */
package com.tencent.qcloud.uikit.business.chat.group.model;

import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class GroupChatManager {

    private static final GroupChatManager INSTANCE = new GroupChatManager();
    private GroupChatInfo currentChatInfo;

    public static GroupChatManager getInstance() {
        return INSTANCE;
    }

    public GroupChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setCurrentChatInfo(GroupChatInfo info) {
        currentChatInfo = info;
    }

    public void deleteGroup(Object data, IUIKitCallBack callBack) {
        if (ImService.dismiss(currentChatInfo.getPeer(), ImService.self())) {
            callBack.onSuccess(null);
        } else {
            callBack.onError("group", 10004, "只有群主可以解散群");
        }
    }

    public void quiteGroup(IUIKitCallBack callBack) {
        if (ImService.quit(currentChatInfo.getPeer(), ImService.self())) {
            callBack.onSuccess(null);
        } else {
            callBack.onError("group", 10007, "不是群成员");
        }
    }
}
