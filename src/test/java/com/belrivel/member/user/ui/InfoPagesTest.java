/*
 * Checks that three settings rows each start the right page, and that the integral rules page
 * shows the expected text, under Robolectric with the stub backend. For each settings row, the
 * test taps it, takes the intent the runner recorded and builds the activity that intent names. It
 * then checks that the page shows the expected version or loads the expected web address. `texts`
 * joins the text of a whole view tree so that a phrase can be found anywhere on the screen.
 */
package com.belrivel.member.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.user.ui.integral.IntergralRuleActivity;
import com.belrivel.member.user.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.UserStore;
import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The integral rules, and the about, agreement and privacy pages that settings open. */
@RunWith(AppTestRunner.class)
public class InfoPagesTest {

    @Test
    public void settingsOpenAboutAgreementAndPrivacy() {
        // Reset first so that the login below gets a fresh token from the shared stub. The
        // settings page is built only after the token is stored.
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // Each `open` takes the next recorded start, so the rows are tapped one at a time, in this
        // order.
        AboutActivity about = (AboutActivity) open(settings.binding.textView2);
        assertEquals("V 1.0.0", about.binding.tvVersion.getText().toString());
        AgreementActivity agreement = (AgreementActivity) open(settings.binding.textView4);
        assertEquals("https://html.store.example/agreement.html", shadowOf(agreement.binding.webView).getLastLoadedUrl());
        PrivacyActivity privacy = (PrivacyActivity) open(settings.binding.textView8);
        assertEquals("https://html.store.example/privacyPolicy.html", shadowOf(privacy.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void theIntegralRulesAreShown() {
        IntergralRuleActivity rules = Robolectric.buildActivity(IntergralRuleActivity.class).setup().get();
        // Searches the joined text of the whole window, so the phrase may sit in any text view of
        // it.
        assertTrue(texts(rules.getWindow().getDecorView()).contains("积分"));
    }

    /** Taps the row and builds the screen that its route starts. */
    private static Activity open(View row) {
        row.performClick();
        Intent started = AppTestRunner.nextStartedActivity();
        try {
            // The target class comes from the intent's component name. It is built with that same
            // intent, so its extras reach it, and `setup` runs it through create, start and
            // resume.
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            // A route that names a class missing from the test classpath fails the test as an
            // assertion.
            throw new AssertionError(e);
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            // Children are joined in order with no separator. For example, a layout holding text
            // views "A" and "B" gives "AB", and a text view ends the descent with its own text.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
