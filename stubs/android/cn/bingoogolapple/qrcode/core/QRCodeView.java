/*
 * Stand-in for BGAQRCode's QRCodeView (the QR code scanner library is not served): the scanner
 * view and its delegate. There is no camera here: starting, stopping, spotting and the flashlight
 * only keep their state. A picture is decoded for real by the subclass, and its text (or null when
 * it holds no code) reaches the delegate on the main thread, as the library does.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    protected BarcodeType barcodeType = BarcodeType.ONLY_QR_CODE;
    protected Map<?, ?> hints;
    private final ScanBoxView scanBoxView;
    public boolean previewing, spotting, flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setType(BarcodeType barcodeType, Map<?, ?> hints) {
        this.barcodeType = barcodeType;
        this.hints = hints;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        startCamera(0);
    }

    public void startCamera(int cameraFacing) {
        previewing = true;
    }

    public void stopCamera() {
        spotting = false;
        previewing = false;
        flashlightOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Reads the code in the picture at the path on another thread. */
    public void decodeQRCode(String picturePath) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = processPicture(picturePath);
            main.post(() -> {
                if (delegate != null) delegate.onScanQRCodeSuccess(result);
            });
        }).start();
    }

    protected abstract String processPicture(String picturePath);
}
