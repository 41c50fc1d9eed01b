/*
 * Drives the user-info page against the stub backend. It logs in, refreshes the stored profile
 * through the routed service, and checks that the change-phone row starts ChangePhoneActivity for
 * a result. It then checks that a picked picture is uploaded and stored as the avatar, and that
 * toggling sex leaves the avatar in place after a later refresh.
 */
package com.belrivel.member.user.ui.userinfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.user.ui.changePhone.ChangePhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserInfoActivityTest {

    /** The stored profile is first refreshed by the user-info service. */
    @Test
    public void aPickedAvatarIsUploadedAndTheSexIsSaved() throws Exception {
        StubBackend backend = StubBackend.shared();
        // Resetting first keeps the file and request counts awaited below from including earlier
        // tests' traffic.
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        RefreshUserInfo refresher = ARouter.getInstance().navigation(RefreshUserInfo.class);
        refresher.loadUserInfo();
        // loadUserInfo returns before the profile is stored, so the test waits for the refreshed
        // name before building the page.
        await(() -> "张三".equals(UserStore.getUserInfo().memberName));
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        page.binding.changePhoneRow.performClick();
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertEquals(ChangePhoneActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The picker returns one picture, as PictureSelector does.
        page.openImagePicker();
        AppTestRunner.pickPicture(page);
        // Waits for both the upload and the view model's action event before the stored avatar is
        // read.
        await(() -> backend.files.size() == 1 && page.viewModel.actionEvent.getValue() != null);
        // With exactly one stored file, its key is what the profile's memberImg must equal.
        String uploaded = backend.files.keySet().iterator().next();
        assertEquals(uploaded, UserStore.getUserInfo().memberImg);

        page.toggleSex();
        // The avatar's path went out in the first profile update, the sex goes in a second.
        await(() -> backend.requests.stream().filter("/health-app/member/update"::equals).count() == 2);
        refresher.loadUserInfo();
        await(() -> UserStore.getUserInfo().memberSex == 1);
        // After a fresh load, the second update must not have cleared the avatar.
        assertEquals(uploaded, UserStore.getUserInfo().memberImg);
    }
}
