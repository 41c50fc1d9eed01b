/*
 * Checks two settings actions against the stub backend. The update check must show a toast saying
 * the app is current. A confirmed logout must clear the session and start the home page on tab 0.
 * `toastText` searches the toast's own view depth first for the first TextView.
 */
package com.belrivel.member.user.ui.setting;

import android.content.Intent;
import android.os.Looper;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    /** The utility toast shows its text in a view of its own. */
    private static String toastText(android.view.View view) {
        // Returns the first TextView met in depth-first order, and ignores any later ones.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        // Null tells the caller's loop to go on to the next sibling.
        return null;
    }

    @Test
    public void updateCheckSaysCurrentAndLogoutReturnsHome() throws InterruptedException {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();

        page.checkUpdate();
        await(() -> ShadowToast.getLatestToast() != null
                && "您已经更新到最新版本".equals(toastText(ShadowToast.getLatestToast().getView())));

        // Taps within 500 ms of each other count as one.
        Thread.sleep(600);
        page.confirmLogout();
        // Idling lets the dialog fragment be committed so that it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("confirm-dialog");
        Thread.sleep(600);
        dialog.confirmButton.performClick();

        // No wait is needed here: by the time the click returns, the session is gone and the home
        // start is recorded.
        assertFalse(UserStore.isLogin());
        Intent started = AppTestRunner.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 tells a missing tab extra apart from the expected first tab, 0.
        assertEquals(0, started.getIntExtra("tab", -1));
    }
}
