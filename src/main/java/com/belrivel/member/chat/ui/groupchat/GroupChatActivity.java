/*
 * Opens one group conversation. The activity reads the group id from the launching intent and
 * passes it to the chat widget it creates. It then asks for phone-state, storage, camera and audio
 * permissions. The model it creates adds nothing to the base model, so the widget does the screen
 * work.
 */
package com.belrivel.member.chat.ui.groupchat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.utils.PermissionUtil;

@Route(path = "/chat/group")
public class GroupChatActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
    }

    protected GroupChatModel createModel() {
        return new GroupChatModelImpl();
    }

    protected GroupChatWidget createWidget() {
        return new GroupChatWidgetImpl();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, and the widget then leaves its chat panel unbound.
        String group_id = intent.getStringExtra("groupChatId");
        ((GroupChatWidget) widget).setGroupChatId(group_id);
        PermissionUtil.request(this, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO});
    }
}
