/*
 * Runs a QR scanner screen and feeds each decoded text into one stream, whether it came from the
 * live camera or from a single photo chosen in a picker. The host must pass on onActivityResult
 * and onRequestPermissionsResult for the picker path to work. onPause and onResume are marked as
 * lifecycle callbacks. setTips has to be called before initView, since the tips text is read only
 * while the scanner options are built there.
 */
package com.belrivel.member.ui.scan;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.c_2;
import com.d.b.b.a.q;
import com.d.b.o;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.pickphoto.PhotoPicker;
import com.belrivel.common.utils.PermissionUtil;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.R;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.c.d_2;

import io.a.i.a_2;
import io.a.j;

import java.util.ArrayList;

public class ScanWidgetImpl extends SimpleWidget implements ScanWidget {

    private ScannerView scannerView;
    private String tips;
    /**
     * Starts false, and each flashlight tap inverts it and passes the new value to scannerView; no
     * other code in this class changes it.
     */
    private boolean flashlightOn;

    private a_2<String> scanResultSubject = a_2.k();

    /**
     * Nothing is passed on when result or result.a() is null; otherwise result.a() is what
     * scanResults subscribers receive.
     */
    private void onPickedImageDecoded(o result, q hints, Bitmap barcode) {
        if (result != null && result.a() != null) {
            scanResultSubject.a_(result.a());
        }
    }

    /**
     * The one-photo picker, without camera, opens here only when checkPermissions returns true.
     * When it returns false, the picker opens only later, through onRequestPermissionsResult, once
     * every requested permission is granted.
     */
    private void onPickImageClick(View v) {
        if (PermissionUtil.checkPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            PhotoPicker.builder().setShowCamera(false).setPhotoCount(1).start(activity);
        }
    }

    /**
     * Uses the same null filter as the picked-image path, and both feed scanResultSubject, so
     * subscribers cannot tell which source a text came from.
     */
    private void onCameraDecoded(o result, q hints, Bitmap barcode) {
        if (result != null && result.a() != null) {
            scanResultSubject.a_(result.a());
        }
    }

    private void onFlashlightClick(View v) {
        flashlightOn = !flashlightOn;
        scannerView.a(flashlightOn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is handled without checking requestCode. Only the first selected path is
        // decoded, and a missing SELECTED_PHOTOS list ends handling quietly.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> select = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (select == null) {
                return;
            }
            d_2.a(select.get(0), (result, hints, barcode) -> onPickedImageDecoded(result, hints, barcode));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array, as Android gives for an interrupted request, does nothing.
        if (grantResults.length == 0) {
            return;
        }
        // One denial, for example grants of GRANTED then DENIED, returns before the picker opens;
        // requestCode is not checked.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        PhotoPicker.builder().setShowCamera(false).setPhotoCount(1).start(activity);
    }

    @Override
    public void initView(View rootView) {
        CustomTitle title = rootView.findViewById(R.id.title);
        title.setBackgroundColor(Color.TRANSPARENT);
        title.setBackIcon(R.drawable.icon_back_white);
        title.setMiddleColor(Color.WHITE);
        title.refreshStyle();

        ScannerOptions.Builder options = new ScannerOptions.Builder();
        options.a(268, 268);
        options.a(ScannerOptions.LaserStyle.RES_LINE, R.drawable.icon_scan_laser);
        options.a(0);
        options.b(Color.rgb(0x00, 0xaa, 0xff));
        options.c(30);
        options.d(4);
        // tips is read only here, so a call to setTips after initView does not change the built
        // options.
        options.a(tips);
        options.e(18);
        options.f(30);
        options.b("QR_CODE");

        scannerView = rootView.findViewById(R.id.scanner_view);
        scannerView.setScannerOptions(options.a());
        // Decoded texts from the camera reach scanResults the same way as those from picked
        // images.
        scannerView.a((result, hints, barcode) -> onCameraDecoded(result, hints, barcode));

        rootView.findViewById(R.id.flashlight_tv).setOnClickListener(v -> onFlashlightClick(v));
        rootView.findViewById(R.id.scan_image_tv).setOnClickListener(v -> onPickImageClick(v));
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int getLayoutId() {
        // Two calls on the activity run before the layout id is returned, so asking for the layout
        // also has effects.
        c_2.a(activity, Color.TRANSPARENT);
        c_2.b(activity, false);
        return R.layout.activity_scan;
    }

    @Override
    public j<String> scanResults() {
        return scanResultSubject;
    }

    @Override
    public void resetScan() {
        // Delegates to scannerView with 100L, passed through unchanged.
        scannerView.a(100L);
    }

    /**
     * These run on the owner's pause and resume events only while this object is registered as a
     * lifecycle observer. They pair scannerView.b() with pause and scannerView.a() with resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        scannerView.b();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        scannerView.a();
    }
}
