package com.belrivel.member.user.ui.login;

import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.UserStore;
import com.belrivel.member.user.ui.dealerconfirm.DealerConfirmActivity;
import com.belrivel.member.user.ui.dealerlist.DealerListActivity;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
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

    /** U2: the register sheet leads through the dealer list and its confirmation to a member. */
    @Test
    public void aNewcomerRegistersWithADealerFromTheList() {
        LoginActivity newcomer = requestCode("13900000009");
        newcomer.viewModel.code.setValue(backend.smsCodes.get("13900000009"));
        newcomer.viewModel.login();
        await(() -> newcomer.getSupportFragmentManager().findFragmentByTag("register") != null);
        app.login.page.RegisterFragment sheet = (app.login.page.RegisterFragment) newcomer.getSupportFragmentManager().findFragmentByTag("register");
        await(() -> sheet.binding != null);
        sheet.binding.registerButton.performClick();

        android.content.Intent toList = AppTestRunner.nextStartedActivity();
        assertEquals("13900000009", toList.getStringExtra("username"));
        DealerListActivity list = Robolectric.buildActivity(DealerListActivity.class, toList).setup().get();
        // Without a location fix here, the dealer is found by name.
        ((android.widget.EditText) list.findViewById(app.databinding3.IdResources.search_et)).setText("西湖");
        list.findViewById(app.databinding3.IdResources.search_tv).performClick();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(app.databinding3.IdResources.recyclerView);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        list.findViewById(app.databinding3.IdResources.sure_button).performClick();

        android.content.Intent toConfirm = AppTestRunner.nextStartedActivity();
        DealerConfirmActivity confirm = Robolectric.buildActivity(DealerConfirmActivity.class, toConfirm).setup().get();
        confirm.findViewById(app.databinding3.IdResources.sure_button).performClick();
        await(() -> "13900000009".equals(UserStore.getUserInfo().memberPhone));
        assertTrue(UserStore.isLogin());
        assertEquals("D002", UserStore.getUserInfo().dealerCode);
    }
}
