/*
 * Checks UserStore's round trip: a token and member are saved, can still be read after the cached
 * member is dropped, and are cleared by logout.
 */
package app.util;

import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UserStoreTest {

    @Test
    public void loginStateIsSavedAndCleared() {
        // Logging out first stops state left by other tests from deciding the first assertion.
        UserStore.logout();
        assertFalse(UserStore.isLogin());

        UserStore.setToken("t-1");
        UserInfoResult.Data member = new UserInfoResult.Data();
        member.memberCode = "M0001";
        member.memberName = "张三";
        member.memberSex = 1;
        UserStore.setUserInfo(member);
        // a fresh start reads the member back from the stored JSON
        UserStore.userInfo = null;

        assertTrue(UserStore.isLogin());
        assertEquals("t-1", UserStore.getToken());
        assertEquals("张三", UserStore.getUserInfo().memberName);
        assertEquals(1, UserStore.getUserInfo().memberSex);

        UserStore.logout();

        assertFalse(UserStore.isLogin());
        assertNull(UserStore.getToken());
        // After logout, getUserInfo still returns an object with a null memberCode, so the test
        // checks the field rather than the object.
        assertNull(UserStore.getUserInfo().memberCode);
    }
}
