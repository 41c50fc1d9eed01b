/*
 * One-to-one chat screen reached through the /chat/c2c route. It pairs a chat model with a chat
 * widget, hands the widget the chatId intent extra and requests device permissions.
 */
package com.belrivel.member.chat.ui.c2cchat;

import android.Manifest;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.utils.PermissionUtil;

@Route(path = "/chat/c2c")
public class C2CChatActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar icons are switched to light mode before the base class setup runs.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Model createModel() {
        return newModel();
    }

    @Override
    protected Widget createWidget() {
        return newWidget();
    }

    @Override
    protected void initData() {
        // The widget field is cast to C2CChatWidget, so createWidget must keep returning that
        // type; if the extra is missing, null is passed through.
        String chatId = getIntent().getStringExtra("chatId");
        ((C2CChatWidget) widget).setChatId(chatId);
        PermissionUtil.request(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }

    /**
     * Factory hooks used by createModel and createWidget, so a subclass can supply other
     * implementations.
     */
    protected C2CChatWidget newWidget() {
        return new C2CChatWidgetImpl();
    }

    protected C2CChatModel newModel() {
        return new C2CChatModelImpl();
    }
}
