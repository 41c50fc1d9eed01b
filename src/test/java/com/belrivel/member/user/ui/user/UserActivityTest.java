/*
 * Exercises the older me page for a signed-in member against the stub backend. It covers showing
 * the member, opening messages from the unread dot, logging out, and replacing the avatar through
 * the album and crop screens. `openSignedIn` signs in, loads the profile and opens the page by its
 * route, then waits until the nickname shows. The picker and crop results are fed back by hand
 * with `receiveResult`. RxBus subscriptions made before an action record what that action posts.
 */
package com.belrivel.member.user.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.belrivel.member.user.dialog.IconDialog;
import com.belrivel.member.user.dialog.LogoutDialog;
import com.tencent.imsdk.service.ImService;

import com.belrivel.member.ui.messagecenter.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.databinding.EventType;
import app.util.RxBus;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserActivityTest {

    private final StubBackend backend = StubBackend.shared();

    private static UserActivity openSignedIn() {
        ChatTestSupport.signIn();
        // The profile is stored, as at login.
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        await(() -> "M0001".equals(UserStore.getUserInfo().memberCode));
        UserActivity page = ChatTestSupport.open("mhpzpage://user/index");
        // The nickname appears only once the profile has loaded, which marks the page as ready.
        await(() -> "张三".equals(((TextView) page.findViewById(app.R.id.nick_name_tv)).getText().toString()));
        return page;
    }

    /** The older me page shows the member and the unread dot, which opens the messages; a confirmed logout ends the session. */
    @Test
    public void theMemberIsShownAndALogoutEndsTheSession() throws InterruptedException {
        UserActivity page = openSignedIn();
        // The phone is shown in groups of 3, 4 and 4 digits, so 13800000001 becomes "138 0000
        // 0001".
        assertEquals("138 0000 0001", ((TextView) page.findViewById(app.R.id.phone_number_tv)).getText().toString());
        await(() -> page.findViewById(app.R.id.message_red_dot).getVisibility() == View.VISIBLE);
        page.findViewById(app.R.id.notice_iv).performClick();
        assertEquals(MessageCenterActivity.class.getName(), AppTestRunner.nextStartedActivity().getComponent().getClassName());

        List<Object> events = new ArrayList<>();
        // Subscribed before the logout so that the posted event is captured as the first entry.
        RxBus.getInstance().toObservable(EventType.class).subscribe(events::add);
        page.findViewById(app.R.id.logout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idle commits the dialog. The pause keeps the confirm tap from being merged with the
        // logout tap, as taps close together count as one.
        Thread.sleep(600);
        ((LogoutDialog) page.getSupportFragmentManager().findFragmentByTag("logout")).confirmButton.performClick();
        await(page::isFinishing);
        // A confirmed logout calls the authority logout endpoint, clears the token, posts LOGOUT
        // first and leaves no IM service.
        assertTrue(backend.requests.contains("/health-authority/account/logout"));
        assertNull(UserStore.getToken());
        assertEquals(EventType.LOGOUT, events.get(0));
        assertNull(ImService.self());
    }

    /** A photo from the album goes through the crop screen, is uploaded and becomes the avatar. */
    @Test
    public void anAlbumPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        UserActivity page = openSignedIn();
        List<UserInfoResult.Data> posted = new ArrayList<>();
        RxBus.getInstance().toObservable(UserInfoResult.Data.class).subscribe(posted::add);
        page.findViewById(app.R.id.icon_sdv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = (AlertDialog) ((IconDialog) page.getSupportFragmentManager().findFragmentByTag("icon")).getDialog();
        // The item at position 1 starts the photo picker for a result with request code 2.
        choice.getListView().performItemClick(null, 1, 1);

        File photo = File.createTempFile("album", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        // Only the file's path travels on, through the picker result and then the crop screen's
        // uri.
        picked.add(photo.getPath());
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, picker.requestCode);
        // The picker result lists the chosen paths under "SELECTED_PHOTOS". The page answers by
        // starting the crop screen with that path as a file uri.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra("uri"));
        // The crop result gives back the uri to upload. The upload then posts the new profile on
        // the bus, which the wait below watches.
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("uri", Uri.fromFile(photo)));

        await(() -> !posted.isEmpty());
        // The stub holds the single uploaded file, whose key is expected as the posted
        // `memberImg`.
        String uploaded = backend.files.keySet().iterator().next();
        assertEquals(uploaded, posted.get(0).memberImg);
        // After `onPause`, the stored profile also carries the new avatar.
        page.onPause();
        assertEquals(uploaded, UserStore.getUserInfo().memberImg);
    }
}
