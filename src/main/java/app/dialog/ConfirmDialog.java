/*
 * Dialog fragment with a message, an optional title, and cancel and confirm buttons. Chained
 * setters store values in fields before show(), and onViewCreated applies them to the views, so a
 * change made after the views exist does not show. The static helpers pick a fragment manager (a
 * given one, the current BaseActivity's, or the top AppCompatActivity's) and choose this layout or
 * the NoTitleConfirmDialog layout. The dial helpers add a confirm action that opens the phone
 * dialer with the message as the number.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.belrivel.common.network.entities.UserInfoResult;

import com.blankj.utilcode.util.ActivityUtils;

import app.databinding.LayoutRes;
import app.databinding.ViewIds;
import app.base.BaseActivity;
import app.util.FragmentRegistry;
import app.util.UserStore;

public class ConfirmDialog extends BaseFragment {
    public String title, message;
    public String cancelText, confirmText;
    /**
     * When true, the dialog closes after the confirm listener returns.
     */
    public boolean dismissOnConfirm = true;
    public boolean boldMessage;
    /**
     * Feeds both setCancelable and setCanceledOnTouchOutside, so false also stops the back key
     * from closing the dialog.
     */
    public boolean cancelOnTouchOutside = true;
    public Button cancelButton, confirmButton;
    public TextView messageView, titleView;
    public OnConfirmListener confirmListener;

    /**
     * 弹出确认联系客服对话框
     */
    public static void showChargePhoneDialog() {
        // An empty string comes back when there is no user info or no chargePhone. The dialog
        // still shows, with an empty message, and dials "tel:" alone.
        String phone = getChargePhone();
        Activity activity = ActivityUtils.getTopActivity();
        // Nothing is shown when the current activity is null or not an AppCompatActivity.
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            showCustomerService(appCompatActivity.getSupportFragmentManager(), phone);
        }
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * NoTitleConfirmDialog overrides this, and onCreateView inflates whichever layout it returns.
     */
    public int getLayoutRes() {
        return LayoutRes.dialog_common_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setCancelable(cancelOnTouchOutside);
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        cancelButton = view.findViewById(ViewIds.btn_cancel);
        cancelButton.setOnClickListener(v -> {
            // Rapid repeat taps are dropped through ViewDelegate.isFastClick, on both buttons.
            if (isFastClick()) return;
            dismiss();
        });
        confirmButton = view.findViewById(ViewIds.btn_confirm);
        confirmButton.setOnClickListener(v -> {
            if (isFastClick()) return;
            if (confirmListener != null) confirmListener.onConfirm();
            // With dismissOnConfirm false, the listener runs but the dismiss() call is skipped.
            if (dismissOnConfirm) dismiss();
        });
        messageView = view.findViewById(ViewIds.tv_msg);
        titleView = view.findViewById(ViewIds.tv_title);
        messageView.getPaint().setFakeBoldText(boldMessage);
        // Null or empty values keep the text the layout defines.
        if (!TextUtils.isEmpty(message)) messageView.setText(message);
        if (!TextUtils.isEmpty(confirmText)) confirmButton.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText)) cancelButton.setText(cancelText);
        // findViewById returns null when the layout has no title view, and the title is skipped
        // then.
        if (titleView != null && !TextUtils.isEmpty(title)) titleView.setText(title);
    }

    /**
     * 设置确认按钮回调
     */
    public ConfirmDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 显示确认对话框
     *
     * @param confirmListener 回调监听
     * @param message         显示的信息
     */
    public static void showConfirm(OnConfirmListener confirmListener, String message) {
        BaseActivity topActivity = FragmentRegistry.getCurrentBaseActivity();
        // Nothing is shown when there is no current BaseActivity or it has been destroyed.
        if (topActivity == null || topActivity.isDestroyed()) return;
        NoTitleConfirmDialog confirmDialog = new NoTitleConfirmDialog();
        confirmDialog.setMessage(message).setConfirmListener(confirmListener);
        confirmDialog.show(topActivity.getSupportFragmentManager(), "confirm-dialog");
    }

    /**
     * 获取要联系的手机号
     */
    public static String getChargePhone() {
        UserInfoResult.Data userBean = UserStore.getUserInfo();
        if (userBean != null && !TextUtils.isEmpty(userBean.chargePhone)) return userBean.chargePhone;
        // Returns an empty string, never null, so callers can build "tel:" strings without a null
        // check.
        return "";
    }

    public ConfirmDialog setBoldMessage(boolean boldMessage) {
        this.boldMessage = boldMessage;
        return this;
    }

    public static void showConfirmOn(FragmentManager fm, OnConfirmListener confirmListener, String message) {
        NoTitleConfirmDialog confirmDialog = new NoTitleConfirmDialog();
        confirmDialog.setMessage(message).setConfirmListener(confirmListener);
        confirmDialog.show(fm, "confirm-dialog");
    }

    /**
     * 显示带标题的确认对话框
     *
     * @param confirmListener 确认回调
     * @param message         显示的信息
     * @param title           标题
     */
    public static void showTitleOn(FragmentManager fm, OnConfirmListener confirmListener, String message, String title) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(message)
                .setTitle(title)
                .setConfirmListener(confirmListener);
        confirmDialog.show(fm, "title-dailog");
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static void showConfirmTextOn(FragmentManager fm, OnConfirmListener confirmListener, String message, String confirmText) {
        NoTitleConfirmDialog confirmDialog = new NoTitleConfirmDialog();
        confirmDialog.setMessage(message).setConfirmText(confirmText).setConfirmListener(confirmListener);
        confirmDialog.show(fm, "confirm-dialog");
    }

    /**
     * 显示联系客服弹窗
     *
     * @param message 客服电话
     */
    public static void showCustomerService(FragmentManager fragmentManager, String message) {
        // Uses a fixed title and puts the phone number in the message, which showDialPrompt also
        // uses as the number to dial.
        showDialPrompt(fragmentManager, "联系客服", message);
    }

    public static void showFullConfirm(OnConfirmListener confirmListener, String message, String confirmText, String cancelText) {
        BaseActivity topActivity = FragmentRegistry.getCurrentBaseActivity();
        if (topActivity == null || topActivity.isDestroyed()) return;
        NoTitleConfirmDialog confirmDialog = new NoTitleConfirmDialog();
        // Each setter returns this, so the chain only fills fields, which onViewCreated reads
        // later.
        confirmDialog.setMessage(message).setConfirmText(confirmText).setCancelText(cancelText).setConfirmListener(confirmListener);
        confirmDialog.show(topActivity.getSupportFragmentManager(), "confirm-dialog");
    }

    /**
     * 显示带标题的确认对话框
     *
     * @param confirmListener 确认回调
     * @param message         显示的信息
     * @param title           标题
     */
    public static void showTitleDialog(OnConfirmListener confirmListener, String message, String title) {
        Activity activity = ActivityUtils.getTopActivity();
        // A null top activity, or one that is not an AppCompatActivity, shows nothing.
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setMessage(message)
                    .setTitle(title).setConfirmListener(confirmListener);
            confirmDialog.show(appCompatActivity.getSupportFragmentManager(), "title-dailog");
        }
    }

    /**
     * 显示拨打打提示信息对话框
     *
     * @param fragmentManager 用于显示的 FragmentManager
     * @param message         电话号码
     * @param title           提示标题
     */
    public static void showDialPrompt(FragmentManager fragmentManager, String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(message)
                .setTitle(title)
                .setBoldMessage(true)
                .setConfirmText("呼叫")
                .setConfirmListener(() -> {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. NEW_TASK lets it start from any activity context.
                        Uri uri = Uri.parse("tel:" + message);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from building or starting the intent is printed, and the
                        // dialog still follows dismissOnConfirm.
                        e.printStackTrace();
                    }
                });
        confirmDialog.show(fragmentManager, "dialog");
    }

    /**
     * 显示拨打打提示信息对话框
     *
     * @param message 电话号码
     * @param title   提示标题
     */
    public static void showDialPromptOnActivity(String title, String message) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setMessage(message)
                    .setTitle(title)
                    .setBoldMessage(true)
                    .setConfirmText("呼叫")
                    .setConfirmListener(() -> {
                        // Same dial intent as showDialPrompt, but here an exception from
                        // startActivity reaches the click handler.
                        Uri uri = Uri.parse("tel:" + message);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    });
            confirmDialog.show(appCompatActivity.getSupportFragmentManager(), "dialog");
        }
    }
}
