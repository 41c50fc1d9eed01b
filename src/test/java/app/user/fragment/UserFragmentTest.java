package app.user.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.UserModule;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.user.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.UserStore;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserFragmentTest {

    @Test
    public void loggedInMeTabShowsTheMembersProfile() {
        backend.StubBackend.shared().reset();
        UserStore.setToken(backend.StubBackend.shared().login("13800000001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment me = (UserFragment) ARouter.getInstance().navigation(UserModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();

        await(() -> "张三".equals(me.binding.tvMemberName.getText().toString()));
        assertEquals("M0001", UserStore.getUserInfo().memberCode);
    }

    @Test
    public void loggedOutMeTabAsksForLogin() {
        UserStore.logout();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment me = (UserFragment) ARouter.getInstance().navigation(UserModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();

        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
