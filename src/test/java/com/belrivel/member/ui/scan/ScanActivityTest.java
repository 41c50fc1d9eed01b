/*
 * Tests the scan page by feeding it a generated QR code picture through its album button rather
 * than the camera. One test reaches the scanner from the register sheet after an SMS login, and
 * checks that a dealer invitation code opens the dealer confirmation with the dealer and the login
 * details. The other checks that any other code is copied to the clipboard.
 */
package com.belrivel.member.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belrivel.common.network.entities.DealerInfoResult;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.user.ui.dealerconfirm.DealerConfirmActivity;
import com.belrivel.member.user.ui.login.LoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.login.page.RegisterFragment;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Bitmap keep real pixels, which the generated code picture needs.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    private final StubBackend backend = StubBackend.shared();

    @Before
    public void setUp() {
        backend.reset();
        UserStore.logout();
        // Camera and storage permissions are granted up front so the page's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks, through the album button, a picture of a QR code holding the text. */
    private static void pickCodePicture(ScanActivity scan, String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix, then paints set modules black and all others
        // white, pixel by pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        // Writes the picture as a PNG to a temp file, whose path the picker result carries.
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album button starts a picker for a result; the test answers it with RESULT_OK and
        // the file path under SELECTED_PHOTOS.
        scan.binding.albumButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        // The application saw the same start.
        AppTestRunner.nextStartedActivity();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(picture.getPath());
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
    }

    /** From the register page, a dealer's code in a picture leads to that dealer's confirmation. */
    @Test
    public void aDealersCodeFromAPictureOpensTheDealerConfirmation() throws Exception {
        // Logs a number in with the SMS code that the stub backend recorded for it, and the login
        // then shows the register sheet.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewModel.phone.setValue("13900000009");
        login.viewModel.sendCode();
        await(() -> backend.smsCodes.containsKey("13900000009"));
        login.viewModel.code.setValue(backend.smsCodes.get("13900000009"));
        login.viewModel.login();
        await(() -> login.getSupportFragmentManager().findFragmentByTag("register") != null);
        RegisterFragment sheet = (RegisterFragment) login.getSupportFragmentManager().findFragmentByTag("register");
        await(() -> sheet.binding != null);
        // The sheet's button starts the scan page, whose intent is taken from the application
        // below.
        sheet.binding.loginButton.performClick();

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, AppTestRunner.nextStartedActivity()).setup().get();
        // With the camera permission granted, setup leaves the camera ready and previewing, and
        // the flashlight button turns the light on.
        assertTrue(scan.cameraReady && scan.binding.scannerView.previewing);
        scan.binding.flashlightButton.performClick();
        assertTrue(scan.binding.scannerView.flashlightOn);

        // An invitation link that carries both a dealerCode and a memberCode.
        pickCodePicture(scan, "https://member.example/invite?dealerCode=D002&memberCode=M0002");
        Intent confirm = AppTestRunner.nextStartedActivity();
        assertEquals(DealerConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("D002", confirm.getStringExtra("dealerCode"));
        assertEquals("M0002", confirm.getStringExtra("memberCode"));
        // Besides the two codes from the link, the confirmation carries the login phone and SMS
        // code and the dealer looked up by its code, and the scan page finishes.
        assertEquals("13900000009", confirm.getStringExtra("username"));
        assertEquals(backend.smsCodes.get("13900000009"), confirm.getStringExtra("verificationCode"));
        assertEquals("西湖体验店", ((DealerInfoResult.DealerInfo) confirm.getParcelableExtra("dealer")).dealerName);
        assertTrue(scan.isFinishing());
    }

    /** Any other code is copied to the clipboard. */
    @Test
    public void anotherCodeIsCopied() throws Exception {
        // Opened directly with type extra 1, not through the register flow.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("type", 1)).setup().get();
        pickCodePicture(scan, "CARD-8800123");
        // Decoding and copying happen before the page finishes, so the wait is for finishing.
        await(scan::isFinishing);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CARD-8800123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
