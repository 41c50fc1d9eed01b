package com.belrivel.member.user.ui.login;

import android.app.Application;
import android.content.ClipboardManager;
import android.os.Looper;
import android.text.TextUtils;

import b.o.o;
import b.o.q;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserBaseResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

import app.base2.DisposableViewModel;
import app.network.ApiResponse;
import app.network.RxSchedulers;

import f.a.l_2;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends DisposableViewModel {
    public boolean codeRequesting = false;
    public o<Boolean> loginEnabled = new o<>();
    public q<Boolean> codeButtonEnabled = new q<>();
    public q<String> phone = new q<>();
    public q<String> code = new q<>();
    public q<UserBaseResult.UserBase> loginResult = new q<>();
    public q<Boolean> needRegister = new q<>();

    public q<String> sendCodeText = new q<>();
    public ClipboardManager clipboardManager;
    public ClipboardManager.OnPrimaryClipChangedListener clipboardListener;

    public LoginViewModel(Application application) {
        super(application);
        // The starting values make both buttons disabled until valid input arrives.
        codeButtonEnabled.b(false);
        phone.b("");
        code.b("");
        loginEnabled.b(false);
        sendCodeText.b("获取验证码");

        loginEnabled.a(phone, value -> {
            codeButtonEnabled.a(isPhoneValid());
            loginEnabled.a(isLoginReady());
        });
        // Any change to the code, including one filled from the clipboard, stops the clipboard
        // watch.
        loginEnabled.a(code, value -> {
            loginEnabled.a(isLoginReady());

            // 输入框有变动，停止监听剪贴板
            stopClipboardWatch();
        });
    }

    // 倒计时记时器
    public final void startCountdown() {
        addDisposable(l_2.a(1, 60, 0, 1, TimeUnit.SECONDS)
                .a(RxSchedulers.getInstance().mainTransformer())
                .c(t -> {
                    // The label shows 60 minus the tick. For example, a tick of 45 reads "已发送
                    // 15s". Once that reaches zero or below, the button and request flag are
                    // reset.
                    sendCodeText.a("已发送 " + (60 - t) + "s");
                    startClipboardWatch();
                    if (60 - t <= 0) {
                        sendCodeText.a("重新发送");
                        codeButtonEnabled.b(true);
                        codeRequesting = false;
                    }
                }));
    }

    // 释放时停止监听剪贴板
    @Override
    public void d() {
        super.d();
        stopClipboardWatch();
    }

    // 开始监听剪贴板，读取验证码
    public final void startClipboardWatch() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) e().getSystemService("clipboard");
        }

        if (clipboardListener == null) {
            clipboardListener = () -> {
                ClipboardManager manager = clipboardManager;
                if (manager.hasPrimaryClip()
                        && manager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence content = manager.getPrimaryClip().getItemAt(0).getText();
                    if (isValidCode(content)) {
                        // 停止监听，不然会一直监听
                        stopClipboardWatch();

                        // Only on the main thread is the code set and login started right away.
                        // Elsewhere the code is only handed over, and login is not started here.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            code.b(content.toString());
                            login();
                        } else {
                            code.a(content.toString());
                        }
                    }
                }
            };
        }
        // Removing first keeps the listener registered once, although the countdown calls this on
        // every tick.
        clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        clipboardManager.addPrimaryClipChangedListener(clipboardListener);
    }

    // 停止监听剪贴板
    public final void stopClipboardWatch() {
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        }
        // Both are cleared so the next start fetches the service again and builds a new listener.
        clipboardManager = null;
        clipboardListener = null;
    }

    // 发送验证码
    public final void sendCode() {
        addDisposable(UserModel.sendVerificationCode(phone.a(),2)
                .c(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code0, String msg) {
                        super.onFailure(code0, msg);
                        codeButtonEnabled.b(true);
                        // Failure unlocks the button and the flag together so the user can retry.
                        codeRequesting = false;
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);
                        if (response != null) {
                            startCountdown();
                        }
                    }
                }));
    }

    // 登录
    public void login() {
        stopClipboardWatch();
        // Login is disabled while the request runs and re-enabled only on failure, which blocks
        // repeat submits.
        loginEnabled.a(false);
        addDisposable(UserModel.loginByCode(phone.a(), code.a())
                .c(new ResponseHandler<UserBaseResult>() {
                    @Override
                    public void onFailure(int code0, String msg) {
                        super.onFailure(code0, msg);
                        loginEnabled.b(true);
                    }

                    @Override
                    public void onSuccess(UserBaseResult res) {
                        if (res != null && res.datas == null) {
                            needRegister.b(true);
                        } else {
                            loginResult.b(res.datas);
                        }
                    }
                }));
    }

    public boolean requestCode() {
        // 发送按钮可用，并且非读秒状态才发请求
        if (codeButtonEnabled.a() && !codeRequesting) {
            codeButtonEnabled.b(false);
            codeRequesting = true;
            sendCode();
            return true;
        }
        return false;
    }

    public final boolean isValidCode(CharSequence code) {
        // Exactly six digits; null or empty input is rejected.
        return !TextUtils.isEmpty(code)
                && code.length() == 6
                && TextUtils.isDigitsOnly(code);
    }

    public final boolean isPhoneValid() {
        // Accepts 11 characters that are all digits and start with "1"; null is rejected.
        return phone != null
                && phone.a() != null
                && phone.a().length() == 11
                && phone.a().startsWith("1")
                && TextUtils.isDigitsOnly(phone.a());
    }

    public final boolean isCodeFilled() {
        return code != null && isValidCode(code.a());
    }

    public final boolean isLoginReady() {
        return isPhoneValid() && isCodeFilled();
    }
}
