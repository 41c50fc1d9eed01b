/*
 * ConfirmDialog that only swaps in the no-title confirm layout and keeps all other behaviour.
 */
package app.dialog;

import app.databinding.LayoutRes;

public class NoTitleConfirmDialog extends ConfirmDialog {
    @Override
    public int getLayoutRes() {
        return LayoutRes.dialog_notitle_confirm;
    }
}
