/*
 * Checks the nickname page against the stub backend: a name with a digit is refused, and a padded
 * valid name is saved trimmed.
 */
package com.belrivel.member.user.ui.changeNickName;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ChangeNickNameActivityTest {

    @Test
    public void aValidNameIsSavedAndADigitIsRefused() {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        ChangeNickNameActivity page = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();

        // The digit makes the complete button set an error on the field and leaves the page open.
        page.nicknameEdit.setText("小张2");
        page.findViewById(R.id.complete_button).performClick();
        assertTrue(page.nicknameEdit.getError() != null);
        assertFalse(page.isFinishing());

        // The stored name and the result extra both equal "小张", so the spaces around the name are
        // trimmed before saving.
        page.nicknameEdit.setText("  小张  ");
        page.findViewById(R.id.complete_button).performClick();
        await(page::isFinishing);
        // Both the stored profile and the result intent's nickname extra carry the new name.
        assertEquals("小张", UserStore.getUserInfo().memberName);
        assertEquals("小张", org.robolectric.Shadows.shadowOf(page).getResultIntent().getStringExtra("nickname"));
    }
}
