/*
 * Confirmation dialog with a number field. The confirm button parses the trimmed text as an int
 * and passes it to the listener together with the dialog, and the keyboard's send action triggers
 * the same button.
 */
package mall.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.dialog.ConfirmDialog;
import mall.module.ViewIds;

public class InputDialog extends ConfirmDialog {

	public interface InputListener {
		void onConfirm(InputDialog dialog, int integral);
	}

	public InputListener listener;

	public InputDialog setConfirmListener(InputListener listener) {
		this.listener = listener;
		return this;
	}

	public String text;
	public EditText input;

	public InputDialog setDefaultText(String text) {
		this.text = text;
		return this;
	}

	@Override
	public void onResume() {
		super.onResume();
		//输入框获取焦点
		input.setFocusable(true);
		input.setFocusableInTouchMode(true);
		input.requestFocus();
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		//取消触摸取消弹窗
		this.cancelOnTouchOutside = false;
		super.onViewCreated(root, savedInstanceState);
		input = root.findViewById(ViewIds.et_integral);
		// This replaces any click listener the superclass set on confirmButton, so whatever
		// happens after confirming, dismissal included, is up to the InputListener.
		confirmButton.setOnClickListener(v -> {
			if(listener != null) {
				int integral;
				try {
					integral = Integer.parseInt(input.getText()
							.toString().trim());
				} catch (NumberFormatException e) {
					// Empty, non-numeric or out-of-int-range text such as "abc" or "9999999999" is
					// ignored without notice, and the listener is not called.
					return;
				}
				listener.onConfirm(this, integral);
			}
		});
		//软键盘弹出时调整窗口大小
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		input.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				//点击确认按钮
				if(confirmButton != null ){
					confirmButton.performClick();
				}
				return true;
			}
			return false;
		});
		//如果有默认值，显示数字
		if(!TextUtils.isEmpty(text)) {
			input.setText(text);
			// Puts the cursor after the default text.
			input.setSelection(input.getText().length());
		}
	}
}
