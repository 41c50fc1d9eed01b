package com.belrivel.member.user.ui.login;

import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private final StubBackend backend = StubBackend.shared();

    @Before
    public void setUp() {
        backend.reset();
        UserStore.logout();
    }

    private LoginActivity requestCode(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.viewModel.phone.setValue(phone);
        login.viewModel.sendCode();
        await(() -> backend.smsCodes.containsKey(phone));
        return login;
    }

    @Test
    public void smsCodeLogsAKnownMemberIn() {
        LoginActivity login = requestCode("13800000001");
        login.viewModel.code.setValue(backend.smsCodes.get("13800000001"));
        login.viewModel.login();

        await(UserStore::isLogin);
        await(login::isFinishing);
    }

    @Test
    public void wrongCodeOrUnknownPhone() {
        LoginActivity login = requestCode("13800000001");
        login.viewModel.code.setValue("000000".equals(backend.smsCodes.get("13800000001")) ? "111111" : "000000");
        login.viewModel.login();
        await(() -> Boolean.TRUE.equals(login.viewModel.loginEnabled.getValue()));
        assertFalse(UserStore.isLogin());

        // a new number has to register first
        LoginActivity newcomer = requestCode("13900000009");
        newcomer.viewModel.code.setValue(backend.smsCodes.get("13900000009"));
        newcomer.viewModel.login();
        await(() -> Boolean.TRUE.equals(newcomer.viewModel.needRegister.getValue()));
        assertFalse(UserStore.isLogin());
        assertTrue(backend.smsCodes.containsKey("13900000009"));
    }
}
