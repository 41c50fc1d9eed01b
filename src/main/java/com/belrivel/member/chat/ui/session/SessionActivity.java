/*
 * Hosts the session list screen. It supplies the session model and widget, and forwards runtime
 * permission results to the widget so the widget can act on the camera request it made.
 */
package com.belrivel.member.chat.ui.session;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;

@Route(path = "/chat/session")
public class SessionActivity extends BaseActivity2 {

    /**
     * Overrides initialize without calling super, so all it does is set the light status-bar mode.
     */
    @Override
    protected void initialize() {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);
    }

    protected SessionModel createModel() {
        return new SessionModelImpl();
    }

    protected SessionWidget createWidget() {
        return new SessionWidgetImpl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ((SessionWidget) widget).onPermissionResult(requestCode, permissions, grantResults);
    }

}
