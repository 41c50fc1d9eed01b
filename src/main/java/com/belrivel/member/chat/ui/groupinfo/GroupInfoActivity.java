/*
 * Hosts the group info screen. It passes the groupChatId intent extra to the info widget it
 * creates. It also gives the screen a transparent, light-mode status bar without calling the base
 * setStatusBar.
 */
package com.belrivel.member.chat.ui.groupinfo;

import android.content.Intent;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;

@Route(path = "/chat/group/info")
public class GroupInfoActivity extends BaseActivity2 {

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This is the same extra key the group chat widget sends when it opens this screen.
        String group_id = intent.getStringExtra("groupChatId");
        ((GroupInfoWidget) widget).setGroupChatId(group_id);
    }

    @Override
    protected void setStatusBar() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
    }

    protected GroupInfoModel createModel() {
        return new GroupInfoModelImpl();
    }

    protected GroupInfoWidget createWidget() {
        return new GroupInfoWidgetImpl();
    }
}
