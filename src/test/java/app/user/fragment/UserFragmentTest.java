package app.user.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void loggedInMeTabShowsTheMembersProfile() throws Exception {
        backend.StubBackend.shared().reset();
        UserStore.setToken(backend.StubBackend.shared().login("13800000001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment me = (UserFragment) ARouter.getInstance().navigation(UserModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();

        await(() -> "张三".equals(me.binding.tvMemberName.getText().toString()));
        assertEquals("M0001", UserStore.getUserInfo().memberCode);

        // The member QR code encodes the member's invitation link.
        me.onQrCodeClick();
        await(() -> qrImage(me) != null && qrImage(me).getDrawable() != null);
        QrCodeFragment qr = (QrCodeFragment) me.getChildFragmentManager().findFragmentByTag("qrcode");
        Bitmap bitmap = ((BitmapDrawable) qr.binding.qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(UserStore.getUserInfo().getQRCodeUrl(), text);
    }

    private static android.widget.ImageView qrImage(UserFragment me) {
        QrCodeFragment qr = (QrCodeFragment) me.getChildFragmentManager().findFragmentByTag("qrcode");
        return qr == null || qr.binding == null ? null : qr.binding.qrCodeImage;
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
