package com.belrivel.member.user.ui.changePhone;

import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertNotNull;

@RunWith(AppTestRunner.class)
public class ChangePhoneActivityTest {

    @Test
    public void theCodeSentToTheNewNumberBindsIt() {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        ChangePhoneActivity page = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        ChangePhoneViewModel viewModel = page.viewModel;

        page.binding.phoneEdit.setText("1390000");
        await(() -> Boolean.FALSE.equals(viewModel.canResend.getValue()));
        page.binding.phoneEdit.setText("13900000009");
        await(() -> Boolean.TRUE.equals(viewModel.canResend.getValue()));
        page.onSendCodeClicked();
        await(() -> backend.smsCodes.containsKey("13900000009"));

        page.binding.smsEdit.setText(backend.smsCodes.get("13900000009"));
        await(() -> Boolean.TRUE.equals(viewModel.submitEnabled.getValue()));
        viewModel.submitPhoneChange();
        await(page::isFinishing);
        // The member now signs in with the new number.
        assertNotNull(backend.login("13900000009"));
    }
}
