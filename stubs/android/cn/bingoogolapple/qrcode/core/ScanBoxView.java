/*
 * Stand-in for BGAQRCode's ScanBoxView (the QR code scanner library is not served): the scanning
 * frame, here only the tip text shown under it.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
