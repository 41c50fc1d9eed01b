package com.belrivel.member.mall.ui.searchstart.dialog;

import app.dialog.NoTitleConfirmDialog;

/**
 * Asks before the search history is cleared; the listener clears it once the user confirms.
 */
public class DeleteHistoryDialog extends NoTitleConfirmDialog {

    public interface DeleteListener {
        void clearHistory();
    }

    public DeleteHistoryDialog setDeleteListener(DeleteListener deleteListener) {
        setMessage("确定要清空历史搜索吗?").setConfirmListener(deleteListener::clearHistory);
        return this;
    }
}
