/*
 * Tests the me tab obtained through ARouter. When signed in, it shows the member's name, and its
 * QR code decodes to the member's QR code URL. When signed out, adding the tab starts
 * LoginActivity. meTabOfMember and decode are public and static, so other tests can reuse them.
 */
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

import app.util.UserStore;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class UserFragmentTest {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void loggedInMeTabShowsTheMembersProfile() throws Exception {
        UserFragment me = meTabOfMember();
        assertEquals("M0001", UserStore.getUserInfo().memberCode);

        // The member QR code encodes the member's invitation link.
        me.onQrCodeClick();
        // await polls until the qrcode fragment exists, has its binding and shows a drawable.
        await(() -> qrImage(me) != null && qrImage(me).getDrawable() != null);
        QrCodeFragment qr = (QrCodeFragment) me.getChildFragmentManager().findFragmentByTag("qrcode");
        Bitmap bitmap = ((BitmapDrawable) qr.binding.qrCodeImage.getDrawable()).getBitmap();
        assertEquals(UserStore.getUserInfo().getQRCodeUrl(), decode(bitmap));
    }

    /** The me tab of a signed-in member, once it shows the member's profile. */
    public static UserFragment meTabOfMember() {
        // Resets the stub backend and logs in as 13800000001, whose profile name is 张三; waiting
        // for that name means the profile request has finished.
        backend.StubBackend.shared().reset();
        UserStore.setToken(backend.StubBackend.shared().login("13800000001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment me = (UserFragment) ARouter.getInstance().navigation(UserModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        await(() -> "张三".equals(me.binding.tvMemberName.getText().toString()));
        return me;
    }

    /**
     * Reads the code; it is drawn without a quiet zone, so it gets a white border. The logo in its
     * middle can hide an alignment pattern, so the modules are read straight off the drawn grid.
     */
    public static String decode(Bitmap bitmap) throws Exception {
        // A 40-pixel white margin is added on every side; a 300x300 bitmap becomes a 380x380
        // buffer.
        int border = 40, width = bitmap.getWidth() + 2 * border, height = bitmap.getHeight() + 2 * border;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        // The offset border*width+border with row stride width places the bitmap 40 pixels in from
        // the top and left of the white buffer.
        bitmap.getPixels(pixels, border * width + border, width, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        java.util.Map<com.google.zxing.DecodeHintType, Object> hints =
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
    }

    private static android.widget.ImageView qrImage(UserFragment me) {
        QrCodeFragment qr = (QrCodeFragment) me.getChildFragmentManager().findFragmentByTag("qrcode");
        // Null until the qrcode fragment and its binding exist, which lets await keep polling.
        return qr == null || qr.binding == null ? null : qr.binding.qrCodeImage;
    }

    @Test
    public void loggedOutMeTabAsksForLogin() {
        // Logging out first makes the tab start the login page when it is added, instead of
        // loading a profile.
        UserStore.logout();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment me = (UserFragment) ARouter.getInstance().navigation(UserModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();

        Intent started = AppTestRunner.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
