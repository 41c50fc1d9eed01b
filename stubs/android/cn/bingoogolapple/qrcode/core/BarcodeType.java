/*
 * Stand-in for BGAQRCode's BarcodeType (the QR code scanner library is not served): the kinds of
 * code the scanner reads.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONLY_QR_CODE
}
