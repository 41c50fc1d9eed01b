/*
 * A confirm dialog whose logout question is set at construction; setListener routes confirmation
 * to the listener's onLogoutConfirmed.
 */
package com.belrivel.member.user.dialog;

import app.dialog.NoTitleConfirmDialog;

/**
 * 退出登录确认框: confirming hands the logout to the listener.
 */
public class LogoutDialog extends NoTitleConfirmDialog {

    public LogoutDialog() {
        setMessage("确定要退出账号吗?");
    }

    public void setListener(OnLogoutListener listener) {
        setConfirmListener(listener::onLogoutConfirmed);
    }

    public interface OnLogoutListener {
        void onLogoutConfirmed();
    }
}
