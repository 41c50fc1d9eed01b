package com.belrivel.member.chat.ui.createtopic.dialog;

import app.dialog.NoTitleConfirmDialog;

/**
 * Asks before the photo is taken out; the listener removes it once the user confirms.
 */
public class DeleteConfirmDialog extends NoTitleConfirmDialog {

    public interface Listener {
        void onConfirm();
    }

    public DeleteConfirmDialog setListener(Listener listener) {
        setMessage("确定要删除吗?").setConfirmListener(listener::onConfirm);
        return this;
    }
}
