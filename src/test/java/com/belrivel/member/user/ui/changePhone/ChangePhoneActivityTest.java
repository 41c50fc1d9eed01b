/*
 * Follows a phone change from the profile page through the change-phone page against the stub
 * backend. The profile is loaded first so that the store holds the old number. The profile's edit
 * action starts the page for a result, and the page is built from that same intent. Resend is off
 * while the number is incomplete and turns on once it is complete. The stub records the code it
 * sends, and entering that code enables submit. Passing the page's result back to the profile
 * shows the profile updating to the new number.
 */
package com.belrivel.member.user.ui.changePhone;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.user.ui.userinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ChangePhoneActivityTest {

    /** From the profile's phone row; the profile shows the new number when the page closes. */
    @Test
    public void theCodeSentToTheNewNumberBindsIt() {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        // Loads the profile into the store. The wait makes sure the old number is present before
        // the profile page opens.
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        await(() -> "13800000001".equals(UserStore.getUserInfo().memberPhone));
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.editMobile();
        // ARouter starts it once its interceptors have run on their own threads.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Polls because the start arrives only after the interceptors finish. The array carries
        // the found start out of the lambda.
        await(() -> (started[0] = shadowOf(profile).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult toPhone = started[0];
        ChangePhoneActivity page = Robolectric.buildActivity(ChangePhoneActivity.class, toPhone.intent).setup().get();
        ChangePhoneViewModel viewModel = page.viewModel;

        // Seven digits keep resend off, and the full eleven-digit number turns it on.
        page.binding.phoneEdit.setText("1390000");
        await(() -> Boolean.FALSE.equals(viewModel.canResend.getValue()));
        page.binding.phoneEdit.setText("13900000009");
        await(() -> Boolean.TRUE.equals(viewModel.canResend.getValue()));
        page.onSendCodeClicked();
        // The stub keeps each sent code keyed by phone, and the test reads it back there instead
        // of receiving an SMS.
        await(() -> backend.smsCodes.containsKey("13900000009"));

        page.binding.smsEdit.setText(backend.smsCodes.get("13900000009"));
        await(() -> Boolean.TRUE.equals(viewModel.submitEnabled.getValue()));
        // Called on the view model directly. The page finishes once the backend accepts the
        // change.
        viewModel.submitPhoneChange();
        await(page::isFinishing);
        // The member now signs in with the new number.
        assertNotNull(backend.login("13900000009"));

        // Hands the finished page's result code and data to the profile, as the system does when
        // the page returns.
        shadowOf(profile).receiveResult(toPhone.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("13900000009", profile.viewModel.userInfo.getValue().memberPhone);
    }
}
