/*
 * Drives the SMS login page against the stub backend: a known member's login, a wrong code, an
 * unknown number, and a newcomer's full registration. `requestCode` builds the page, asks for a
 * code and waits until the stub records it. The tests then read that code back, as the member
 * would from an SMS. The registration test goes on through the register sheet and the dealer list,
 * which is located by a simulated GPS fix and the DeviceGeocoder shadow. It ends at the dealer
 * confirmation, where a removed code makes the first attempt fail. Each test starts with the
 * backend reset and no stored session.
 */
package com.belrivel.member.user.ui.login;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.databinding4.LoginBinding;
import app.util.UserStore;
import com.belrivel.member.user.ui.AgreementActivity;
import com.belrivel.member.user.ui.dealerconfirm.DealerConfirmActivity;
import com.belrivel.member.user.ui.dealerlist.DealerListActivity;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private final StubBackend backend = StubBackend.shared();

    @Before
    public void setUp() {
        backend.reset();
        // Logging out clears any session an earlier test left in the store, so `isLogin` starts
        // false.
        UserStore.logout();
    }

    private LoginActivity requestCode(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.viewModel.phone.setValue(phone);
        login.viewModel.sendCode();
        // `sendCode` completes later. The code exists only once the stub has stored it for this
        // phone.
        await(() -> backend.smsCodes.containsKey(phone));
        return login;
    }

    @Test
    public void smsCodeLogsAKnownMemberIn() {
        LoginActivity login = requestCode("13800000001");
        // The agreement opens over the login page, which stays.
        ((LoginBinding) login.binding).agreementText.performClick();
        // Opening the agreement only starts another activity and must not finish the login page.
        assertEquals(AgreementActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(login.isFinishing());
        login.viewModel.code.setValue(backend.smsCodes.get("13800000001"));
        login.viewModel.login();

        // Both the stored session and the page closing happen after `login` returns, so each is
        // awaited.
        await(UserStore::isLogin);
        await(login::isFinishing);
    }

    @Test
    public void wrongCodeOrUnknownPhone() {
        LoginActivity login = requestCode("13800000001");
        // Picks a code that differs from the one sent: 000000, or 111111 if 000000 was the code
        // sent.
        login.viewModel.code.setValue("000000".equals(backend.smsCodes.get("13800000001")) ? "111111" : "000000");
        login.viewModel.login();
        // Login becoming enabled again marks the failed attempt as finished. After that, no
        // session must exist.
        await(() -> Boolean.TRUE.equals(login.viewModel.loginEnabled.getValue()));
        assertFalse(UserStore.isLogin());

        // a new number has to register first
        LoginActivity newcomer = requestCode("13900000009");
        newcomer.viewModel.code.setValue(backend.smsCodes.get("13900000009"));
        newcomer.viewModel.login();
        // An unknown number with a correct code is flagged for registration instead of being
        // logged in.
        await(() -> Boolean.TRUE.equals(newcomer.viewModel.needRegister.getValue()));
        assertFalse(UserStore.isLogin());
        // The failed login does not consume the code, and the registration flow later needs it.
        assertTrue(backend.smsCodes.containsKey("13900000009"));
    }

    /** The register sheet leads through the dealer list, which lists the dealers where the device is with their distance from it, and its confirmation to a member. */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aNewcomerRegistersWithADealerFromTheList() {
        LoginActivity newcomer = requestCode("13900000009");
        newcomer.viewModel.code.setValue(backend.smsCodes.get("13900000009"));
        newcomer.viewModel.login();
        // The sheet is a fragment tagged "register" that is added after the login answer arrives,
        // hence the wait.
        await(() -> newcomer.getSupportFragmentManager().findFragmentByTag("register") != null);
        app.login.page.RegisterFragment sheet = (app.login.page.RegisterFragment) newcomer.getSupportFragmentManager().findFragmentByTag("register");
        // The binding is only available once the sheet's view exists, which comes after the
        // fragment is found.
        await(() -> sheet.binding != null);
        sheet.binding.registerButton.performClick();

        android.content.Intent toList = AppTestRunner.nextStartedActivity();
        // The dealer list is started with the new phone under "username".
        assertEquals("13900000009", toList.getStringExtra("username"));
        // The device is by the West Lake, and its geocoder names the place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permissions are granted before the fix is simulated, and the fix carries the current
        // time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.26);
        fix.setLongitude(120.13);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The shadow geocoder answers only for exactly these coordinates, which are the same as
        // the simulated fix.
        DeviceGeocoder.place = new Address(Locale.CHINA);
        DeviceGeocoder.place.setLatitude(30.26);
        DeviceGeocoder.place.setLongitude(120.13);
        DeviceGeocoder.place.setAdminArea("浙江省");
        DeviceGeocoder.place.setLocality("杭州市");
        DeviceGeocoder.place.setSubLocality("西湖区");

        // Built from the intent the register sheet started, so the list receives the phone.
        DealerListActivity list = Robolectric.buildActivity(DealerListActivity.class, toList).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(app.databinding3.IdResources.recyclerView);
        // The located area is expected to show exactly one nearby dealer.
        await(() -> rows.getChildCount() == 1 && ChatTestSupport.shows(rows, "西湖体验店"));
        // The dealer on 文三路 lies about 1.8 km north of the fix.
        assertTrue(ChatTestSupport.shows(rows, "约1.8km"));
        // Another dealer is found by name.
        ((android.widget.EditText) list.findViewById(app.databinding3.IdResources.search_et)).setText("天河");
        list.findViewById(app.databinding3.IdResources.search_tv).performClick();
        await(() -> ChatTestSupport.shows(rows, "天河体验店"));
        // Tapping the first row selects the dealer found by name, and the sure button then starts
        // the confirmation page.
        rows.getChildAt(0).performClick();
        list.findViewById(app.databinding3.IdResources.sure_button).performClick();

        android.content.Intent toConfirm = AppTestRunner.nextStartedActivity();
        DealerConfirmActivity confirm = Robolectric.buildActivity(DealerConfirmActivity.class, toConfirm).setup().get();
        // A refused registration says why, and the button can be tapped again.
        String code = backend.smsCodes.remove("13900000009");
        confirm.findViewById(app.databinding3.IdResources.sure_button).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wait passes once the button is enabled again after the refusal, so the second tap is
        // not lost.
        await(confirm.findViewById(app.databinding3.IdResources.sure_button)::isEnabled);
        backend.smsCodes.put("13900000009", code);
        confirm.findViewById(app.databinding3.IdResources.sure_button).performClick();
        // Success stores the new member. Its dealer is D001, the one chosen by name, not the
        // nearby one.
        await(() -> "13900000009".equals(UserStore.getUserInfo().memberPhone));
        assertTrue(UserStore.isLogin());
        assertEquals("D001", UserStore.getUserInfo().dealerCode);
    }

    /** The device's geocoder: it knows the one place that the test gives. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so that the test can set it after the shadow is installed. It must be set before
         * the list asks for an address, because `getFromLocation` reads it.
         */
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            // Returning true lets callers that check `isPresent` go on to geocode.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates are compared exactly, so 30.26, 120.13 returns the place and any
            // other point gives an empty list. `maxResults` is ignored.
            return latitude == place.getLatitude() && longitude == place.getLongitude() ? Collections.singletonList(place) : Collections.emptyList();
        }
    }
}
