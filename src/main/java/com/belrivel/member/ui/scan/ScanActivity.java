/*
 * Runs a QR-only camera scanner that can also decode a photo picked from the album, and hands each
 * non-empty result to ScanViewModel. The view model answers through resultLiveData with a Bundle,
 * and the observer here acts on it and then closes the screen. For type 0 it opens the dealer
 * confirm screen; for any other type it copies the text to the clipboard. The camera is started in
 * onStart and stopped in onStop, and cameraReady gates the start until camera permission is known
 * to be held.
 */
package com.belrivel.member.ui.scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.belrivel.common.network.entities.DealerInfoResult;
import com.belrivel.member.R;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ToastUtils;
import e.j.a.a_2;
import e.j.a.e_2;

import app.base.BaseApplication;
import app.base2.ViewModelActivity;
import app.photo.PhotoPicker;
import app.util.PermissionHelper;
import app.binding.ScanBinding;

import java.util.ArrayList;

@Route(path = "/main/scan")
public class ScanActivity extends ViewModelActivity<ScanViewModel, ScanBinding>
        implements QRCodeView.Delegate {
    /**
     * Filled by the router's injector, but onCreate reads the extra again with its own default.
     */
    @Autowired(name = "type")
    public int type;

    /**
     * Tracks whether the flashlight is on; only toggleFlashlight changes it.
     */
    public boolean torchOn = false;
    /**
     * Only when this is true does onStart start the camera; it is set true when the camera
     * permission is already held or later granted.
     */
    public boolean cameraReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives -1 here, and any value other than 0 takes the clipboard branch.
        type = intent.getIntExtra("type", -1);
        binding.setViewModel(viewModel);
        binding.scannerView.setDelegate(this);
        binding.setActivity(this);
        // Only QR codes are recognised.
        binding.scannerView.setType(BarcodeType.ONLY_QR_CODE, null);
        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when camera permission
        // is not yet held.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") !=
                0) {
            PermissionHelper.requestCamera(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // The grant can arrive after onStart already ran with cameraReady false, so
                    // the camera is started here directly: camera 1 first, then stopped and camera
                    // 0 started.
                    cameraReady = true;
                    binding.scannerView.startCamera(1);
                    binding.scannerView.startSpotAndShowRect();
                    binding.scannerView.stopCamera();
                    binding.scannerView.startCamera(0);
                    binding.scannerView.startSpotAndShowRect();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("请打开相机权限");
                    cameraReady = false;
                }
            });
        } else {
            // Permission already held, so onStart will start the camera.
            cameraReady = true;
        }
        // Copied before any scan so buildResultBundle and the observer below choose the same
        // branch.
        viewModel.type = type;
        // Each result closes the screen: a failure first shows its RESULT_MSG, and a success first
        // forwards the dealer or copies the text.
        viewModel.resultLiveData.observe(this, result -> {
            boolean success = result.getBoolean("RESULT_SUCC_OK");
            if (!success) {
                ToastUtils.showShort(result.getString("RESULT_MSG"));
                finish();
                return;
            }
            if (viewModel.type == 0) {
                DealerInfoResult.DealerInfo dealer = result.getParcelable("RESULT_ARG");
                String dealerCode = result.getString("dealerCode");
                String memberCode = result.getString("memberCode");
                // For type 0 the launching intent is expected to carry extras; verificationCode
                // and username are passed on to the confirm screen unchanged.
                Bundle bundle = getIntent().getExtras();
                String verificationCode = bundle.getString("verificationCode");
                String username = bundle.getString("username");

                // The confirm screen receives the codes from the scanned QR, the two values from
                // the launch intent and the dealer details loaded by the view model.
                ARouter.getInstance().build("/user/dealer/confirm")
                        .withString("memberCode", memberCode)
                        .withString("dealerCode", dealerCode)
                        .withString("verificationCode", verificationCode)
                        .withString("username", username)
                        .withParcelable("dealer", dealer)
                        .navigation(getSelf());
            } else {
                // For types other than 0 the result holds the raw scanned text, which is copied to
                // the clipboard and shown.
                String scanResult = result.getString("RESULT_ARG");
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("lable", scanResult);
                clipboardManager.setPrimaryClip(clipData);
                showToast(scanResult);
            }
            finish();
        });
    }

    /**
     * 切换闪光灯的亮灭状态
     */
    public void toggleFlashlight() {
        // The flag is flipped first, and then the scanner is told to match it.
        torchOn = !torchOn;
        if (torchOn) {
            binding.scannerView.openFlashlight();
        } else {
            binding.scannerView.closeFlashlight();
        }
    }

    /**
     * Asks for storage permission, then opens the photo picker for a single photo with no camera
     * entry; the chosen file is decoded by the scanner view.
     */
    public void chooseImageFromAlbum() {
        PermissionHelper.requestStorage(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                e_2 listener =
                        new e_2() {
                            @Override
                            public void a(Intent output) {
                                // Spotting is restarted on both pick and cancel, so the live
                                // scanner keeps running after the picker closes.
                                binding.scannerView.startSpotAndShowRect();
                                ArrayList<String> files =
                                        output.getStringArrayListExtra("SELECTED_PHOTOS");
                                // The max count of 1 means only the first path is expected and
                                // decoded.
                                binding.scannerView.decodeQRCode(files.get(0));
                            }

                            @Override
                            public void onCancel() {
                                binding.scannerView.startSpotAndShowRect();
                            }
                        };

                PhotoPicker.Builder builder =
                        PhotoPicker.newBuilder();
                builder.setShowCamera(false);
                // Limits the pick to one photo, matching the single decode above.
                builder.setMaxCount(1);
                a_2.a(getSelf(),
                        builder.toIntent(getSelf()))
                        .a(listener);
            }

            // A refused permission opens nothing and shows no message.
            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The scanner view is released before the base teardown.
        binding.scannerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Before permission is known the camera is not started; the grant callback starts it
        // instead.
        if (cameraReady) {
            binding.scannerView.startCamera();
            binding.scannerView.startSpotAndShowRect();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stopped on every stop, so each later onStart starts it again.
        binding.scannerView.stopCamera();
        super.onStop();
    }

    /**
     * 震动200毫秒
     */
    public final void vibrate2() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode restarts spotting and keeps the screen open instead of reporting an
        // error.
        if (TextUtils.isEmpty(result)) {
            binding.scannerView.startSpot();
            return;
        }
        // In ARouter debug mode the raw result is also passed to ToastUtils.showShort and the device vibrates.
        if (BaseApplication.getInstance().isArouterDebug()) {
            ToastUtils.showShort(result);
            vibrate2();
        }
        // Every non-empty result goes to the view model, which answers through resultLiveData.
        viewModel.handleScanResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean bright) {
        // The hint is added at most once, since contains is checked first, and removed by cutting
        // the tip at its first occurrence, so anything after it is dropped too.
        String tip = binding.scannerView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // A true flag adds the hint and a false flag removes it.
        if (bright) {
            if (!tip.contains(ambientBrightnessTip)) {
                binding.scannerView.getScanBoxView().setTipText(tip + ambientBrightnessTip);
            }
        } else {
            if (tip.contains(ambientBrightnessTip)) {
                tip = tip.substring(0, tip.indexOf(ambientBrightnessTip));
                binding.scannerView.getScanBoxView().setTipText(tip);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown and the screen stays open.
        ToastUtils.showShort("打开相机出错了，请关闭页面后重试");
    }
}
