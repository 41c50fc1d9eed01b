/*
 * Builds the one-to-one chat panel from the stored chat id, then fetches that user's profile and
 * puts the nickname in the title bar.
 */
package com.belrivel.member.chat.ui.c2cchat;

import android.view.View;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.chat.R;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

public class C2CChatWidgetImpl extends SimpleWidget implements C2CChatWidget {
    /**
     * Must be set through setChatId before initView runs, because initView reads it for both the
     * panel and the profile lookup.
     */
    private String chatId;
    private C2CChatPanel chatPanel;

    @Override
    public void initView(View view) {
        chatPanel = (C2CChatPanel) view.findViewById(R.id.chat_panel);
        chatPanel.initDefault();
        // The title starts empty and stays empty if the profile request fails, because onError
        // does nothing.
        chatPanel.getTitleBar().setTitle("", PageTitleBar.POSITION.CENTER);
        // 单聊面板配置
        chatPanel.setBaseChatId(chatId);
        // 获取昵称
        List<String> list = new ArrayList<>();
        list.add(chatId);
        // On success the first profile is used, since the request list holds only chatId.
        TIMFriendshipManager.getInstance().getUsersProfile(list, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                chatPanel.getTitleBar().setTitle(timUserProfiles.get(0).getNickName(), PageTitleBar.POSITION.CENTER);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void setChatId(String id) {
        chatId = id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_c2_cchat;
    }

}
