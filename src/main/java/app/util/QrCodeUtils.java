/*
 * Builds square QR code bitmaps with ZXing, optionally filling the dark modules from a background
 * image and drawing a logo in the middle. Both create methods fix the charset to UTF-8 and error
 * correction to H and delegate to encodeQrCode. encodeQrCode encodes the matrix and paints a pixel
 * array, then hands the result to addLogo when a logo is given.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 默认二维码logo比例
     */
    private static final float DEFAULT_LOGO_RATIO = 0.2F;

    public static Bitmap createQrCode(String content, int size, String margin, int darkColor, Bitmap bitmap) {
        // H is the highest of the four correction levels, leaving the most redundancy for the
        // centre the logo covers; the background is null, so dark modules use darkColor.
        return encodeQrCode(content, size, "UTF-8", "H", margin, darkColor, Color.WHITE, null, bitmap, DEFAULT_LOGO_RATIO);
    }

    public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap bitmap, float logoRatio) {
        // Fixed margin "0", black on white; logoRatio is range-checked later in addLogo.
        return encodeQrCode(content, size, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, bitmap, logoRatio);
    }

    /**
     * 生成二维码中包含logo的bitmap
     *
     * @param content         待生成的文字
     * @param size            图片尺寸
     * @param charset         编码方式
     * @param errorCorrection 容错级别，'L','M','Q','H'这四个等级
     * @param margin          边界距离
     * @param bg              背景图，作为二维码的填充图
     * @param logo            中间logo图
     * @param logoRatio       logo图占二维码的比例
     */
    public static Bitmap encodeQrCode(String content, int size, String charset,
                                      String errorCorrection, String margin,
                                      int darkColor, int lightColor,
                                      Bitmap bg, Bitmap logo,
                                      float logoRatio) {
        // Empty content or a non-positive size returns null before any encoding; an encoding
        // failure also ends in null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // Empty hint strings are left out, so ZXing uses its own defaults for them.
            if (!TextUtils.isEmpty(charset)) {
                hst.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix bitMatrix =
                    new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

            if (bg != null) {
                // Scaling the background to size by size keeps getPixel(x, y) inside its bounds
                // for every matrix cell.
                Bitmap bg2 = Bitmap.createScaledBitmap(bg, size, size, false);
                bg = bg2;
            }

            // Pixels are stored row by row: for size 200, cell (x 3, y 2) lands at index 2*200+3 =
            // 403.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; ++y) {
                for (int x = 0; x < size; ++x) {
                    if (bitMatrix.get(x, y)) {
                        if (bg != null) {
                            pixels[y * size + x] = bg.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = darkColor;
                        }
                    } else {
                        pixels[y * size + x] = lightColor;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // With no logo the plain code is returned.
            return logo == null ? bitmap : addLogo(bitmap, logo, logoRatio);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 给二维码时间中间添加logo图片
     *
     * @param src       表示原始的二维码图片bitmap
     * @param logo      表示logo图片的bitmap
     * @param logoRatio 表示logo图片占原始图片的比例
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo, float logoRatio) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }

        // Logo 比例
        if (logoRatio < 0F || logoRatio > 1F) {
            logoRatio = DEFAULT_LOGO_RATIO;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0F, 0F, null);

        // Scaling about the centre makes the logo span logoRatio of the code: src 500, logo 100,
        // ratio 0.2 give scale 1.0, and the logo is drawn from 200 to 300, i.e. 100 pixels; a
        // 50-pixel logo gets scale 2 and covers the same span.
        canvas.scale(srcWidth * logoRatio / logoWidth, srcHeight * logoRatio / logoHeight, srcWidth
                / 2, srcHeight / 2);
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return newBitmap;
    }
}
