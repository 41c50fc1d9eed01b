/*
 * Phone-and-code login screen that binds itself and a LoginViewModel into its layout, then reacts
 * to the model's results. The keyboard actions and the code button call into the view model, which
 * sets loginEnabled, codeButtonEnabled, loginResult and needRegister. A non-null loginResult
 * stores the token, refreshes user data, opens the main page, announces the login and closes this
 * screen. A true needRegister opens the registration fragment instead.
 */
package com.belrivel.member.user.ui.login;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.user.ui.AgreementActivity;

import app.databinding.EventType;
import app.base2.ViewModelActivity;
import app.util.CrashReporter;
import app.util.RxBus;
import app.util.UserStore;
import app.databinding3.LayoutIds;
import app.databinding4.LoginBaseBinding;
import app.login.page.RegisterFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

@Route(path = "/user/loginregister")
public class LoginActivity extends ViewModelActivity<LoginViewModel, LoginBaseBinding> {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_login;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        // Rapid repeated taps are dropped before any request is made.
        if (isFastClick()) {
            return;
        }
        LogUtils.a(new Object[]{"sendCode"});
        // requestCode only sends when the button is enabled and no countdown is running, so a call
        // here may do nothing; its boolean result is ignored.
        viewModel.requestCode();
        // 焦点切换到验证码输入框
        binding.codeInput.clearFocus();
        binding.phoneInput.setFocusable(true);
        binding.phoneInput.requestFocus();
    }

    /**
     * 用户协议和隐私政策
     */
    public void openAgreement() {
        this.navigate(AgreementActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setters must run before the layout's bound click handlers and input fields can
        // reach this activity and the shared model.
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // Fired by the view model after a successful code login that returned user data.
        viewModel.loginResult.observe(this, res -> {
            // The token is saved before the user-info calls below, so they can use the new
            // session.
            UserStore.setToken(res.token);
            ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
            ARouter.getInstance().navigation(RefreshUserInfo.class).checkUserActive();
            ARouter.getInstance().build("/main/index").navigation(this);
            RxBus.getInstance().post(EventType.LOGIN);
            // The phone number still held in the view model becomes the crash-report user id.
            CrashReporter.setCrashUserId(viewModel.phone.getValue());
            finish();
        });

        // Set to true when the server accepted the request but returned no user data.
        viewModel.needRegister.observe(this, need -> {
            if (need) {
                RegisterFragment.show(this.getSelf());
            }
        });

        // 登录界面，软键盘回车键
        binding.phoneInput.setOnEditorActionListener((v, actionId, event) -> {
            // loginEnabled is unboxed here; the view model sets it to false in its constructor, so
            // it is not null at this point.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && viewModel.loginEnabled.getValue()) {
                viewModel.login();
            }
            // Returning true consumes every editor action, so the keyboard's default handling
            // never runs for this field.
            return true;
        });

        // 键盘上的下一项输入
        binding.codeInput.setOnEditorActionListener((v, actionId, event) -> {
            // The Next action always tries to send a code; the Send action does so only while the
            // code button is enabled. requestCode still applies its own check.
            if (actionId == EditorInfo.IME_ACTION_NEXT
                    || (actionId == EditorInfo.IME_ACTION_SEND && viewModel.codeButtonEnabled.getValue())) {
                sendVerifyCode();
            }
            return true;
        });

    }
}
