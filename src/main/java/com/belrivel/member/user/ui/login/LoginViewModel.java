/*
 * Holds the login form state and drives the phone-code login. Phone and code edits feed a
 * MediatorLiveData that recomputes codeButtonEnabled and loginEnabled. Requesting a code disables
 * the button, sends the request and, on success, starts a 60-second countdown. Each tick of the
 * countdown also attaches a clipboard listener, so a copied six-digit code can fill the code
 * field. Login stops clipboard watching and posts either loginResult or needRegister. The listener
 * and manager are shared fields, created lazily and cleared by stopClipboardWatch.
 */
package com.belrivel.member.user.ui.login;

import android.app.Application;
import android.content.ClipboardManager;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UserBaseResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

import app.base2.DisposableViewModel;
import app.network.ApiResponse;
import app.network.RxSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends DisposableViewModel {
    /**
     * True from a code request until that request fails or the countdown ends; it blocks a second
     * request while the button is re-enabled.
     */
    public boolean codeRequesting = false;
    /**
     * Its value is never read from a source of its own; it is only recomputed when phone or code
     * changes.
     */
    public MediatorLiveData<Boolean> loginEnabled = new MediatorLiveData<>();
    public MutableLiveData<Boolean> codeButtonEnabled = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<UserBaseResult.UserBase> loginResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> needRegister = new MutableLiveData<>();

    public MutableLiveData<String> sendCodeText = new MutableLiveData<>();
    public ClipboardManager clipboardManager;
    public ClipboardManager.OnPrimaryClipChangedListener clipboardListener;

    public LoginViewModel(Application application) {
        super(application);
        // Seeds every value read with getValue elsewhere, so unboxing and length checks never see
        // null at start.
        codeButtonEnabled.setValue(false);
        phone.setValue("");
        code.setValue("");
        loginEnabled.setValue(false);
        sendCodeText.setValue("获取验证码");

        // Any phone edit re-checks the phone format for the code button and the full
        // phone-plus-code check for the login button.
        loginEnabled.addSource(phone, value -> {
            codeButtonEnabled.postValue(isPhoneValid());
            loginEnabled.postValue(isLoginReady());
        });
        loginEnabled.addSource(code, value -> {
            loginEnabled.postValue(isLoginReady());

            // 输入框有变动，停止监听剪贴板
            stopClipboardWatch();
        });
    }

    // 倒计时记时器
    public final void startCountdown() {
        // Emits the values 1 through 60, the first immediately and then one each second, all on
        // the main thread. At t=1 the text is "已发送 59s"; at t=60 it is "已发送 0s", and the reset
        // below follows at once.
        addDisposable(Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.getInstance().mainTransformer())
                .subscribe(t -> {
                    sendCodeText.postValue("已发送 " + (60 - t) + "s");
                    // Called on every tick; startClipboardWatch removes the listener before adding
                    // it again, so repeated calls do not stack listeners.
                    startClipboardWatch();
                    // Only the last tick, t=60, reaches this branch, re-enabling the button and
                    // ending the requesting state.
                    if (60 - t <= 0) {
                        sendCodeText.postValue("重新发送");
                        codeButtonEnabled.setValue(true);
                        codeRequesting = false;
                    }
                }));
    }

    // 释放时停止监听剪贴板
    @Override
    public void onCleared() {
        super.onCleared();
        // Detaches the clipboard listener so the system service no longer holds this model after
        // it is cleared.
        stopClipboardWatch();
    }

    // 开始监听剪贴板，读取验证码
    public final void startClipboardWatch() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) getApplication().getSystemService("clipboard");
        }

        if (clipboardListener == null) {
            // Only the first item of the primary clip is inspected, and only text that passes
            // isValidCode is used.
            clipboardListener = () -> {
                ClipboardManager manager = clipboardManager;
                if (manager.hasPrimaryClip()
                        && manager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence content = manager.getPrimaryClip().getItemAt(0).getText();
                    if (isValidCode(content)) {
                        // 停止监听，不然会一直监听
                        stopClipboardWatch();

                        // On the main thread the code is set and login starts at once. From
                        // another thread only the code is posted; the code source then updates
                        // loginEnabled but does not log in.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            code.setValue(content.toString());
                            login();
                        } else {
                            code.postValue(content.toString());
                        }
                    }
                }
            };
        }
        // Removing before adding keeps exactly one registration of this listener.
        clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        clipboardManager.addPrimaryClipChangedListener(clipboardListener);
    }

    // 停止监听剪贴板
    public final void stopClipboardWatch() {
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        }
        // Both fields are nulled, so the next startClipboardWatch fetches the service again and
        // builds a new listener.
        clipboardManager = null;
        clipboardListener = null;
    }

    // 发送验证码
    public final void sendCode() {
        addDisposable(UserModel.sendVerificationCode(phone.getValue(),2)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code0, String msg) {
                        super.onFailure(code0, msg);
                        // A failed send re-enables the button and clears the requesting flag, so
                        // the user can retry at once.
                        codeButtonEnabled.setValue(true);
                        codeRequesting = false;
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);
                        // The countdown starts only when the response is non-null.
                        if (response != null) {
                            startCountdown();
                        }
                    }
                }));
    }

    // 登录
    public void login() {
        // Watching stops first so a later clipboard change cannot start a second login.
        stopClipboardWatch();
        // The button stays disabled until a failure re-enables it or a later phone or code edit
        // recomputes it.
        loginEnabled.postValue(false);
        addDisposable(UserModel.loginByCode(phone.getValue(), code.getValue())
                .subscribe(new ResponseHandler<UserBaseResult>() {
                    @Override
                    public void onFailure(int code0, String msg) {
                        super.onFailure(code0, msg);
                        loginEnabled.setValue(true);
                    }

                    @Override
                    public void onSuccess(UserBaseResult res) {
                        // A response without user data means the number has no account, so
                        // registration is requested instead of a login result.
                        if (res != null && res.datas == null) {
                            needRegister.setValue(true);
                        } else {
                            loginResult.setValue(res.datas);
                        }
                    }
                }));
    }

    public boolean requestCode() {
        // 发送按钮可用，并且非读秒状态才发请求
        if (codeButtonEnabled.getValue() && !codeRequesting) {
            codeButtonEnabled.setValue(false);
            codeRequesting = true;
            sendCode();
            return true;
        }
        return false;
    }

    /**
     * Accepts exactly six digit characters, for example "123456"; "12345" or "12a456" fail.
     */
    public final boolean isValidCode(CharSequence code) {
        return !TextUtils.isEmpty(code)
                && code.length() == 6
                && TextUtils.isDigitsOnly(code);
    }

    /**
     * Requires 11 digits starting with 1, for example "13800000000"; a 10-digit value or one
     * starting with 2 fails.
     */
    public final boolean isPhoneValid() {
        return phone != null
                && phone.getValue() != null
                && phone.getValue().length() == 11
                && phone.getValue().startsWith("1")
                && TextUtils.isDigitsOnly(phone.getValue());
    }

    public final boolean isCodeFilled() {
        return code != null && isValidCode(code.getValue());
    }

    public final boolean isLoginReady() {
        return isPhoneValid() && isCodeFilled();
    }
}
