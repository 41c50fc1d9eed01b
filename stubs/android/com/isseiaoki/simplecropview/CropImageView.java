/*
 * Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not served on Maven
 * Central): shows the loaded image and crops the centred frame of the set ratio and scale.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CropImageView extends AppCompatImageView {

    private Bitmap source;
    private int ratioX = 1, ratioY = 1;
    private float frameScale = 1f;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public void setInitialFrameScale(float scale) {
        this.frameScale = scale;
    }

    public Completable loadAsCompletable(Uri uri) {
        return Single.fromCallable(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IllegalArgumentException("not an image: " + uri);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(bitmap -> {
                    source = bitmap;
                    setImageBitmap(bitmap);
                }).ignoreElement();
    }

    /**
     * The frame is always centred, since this stub has no handles to move or resize it as the
     * library's view does. For example, a 4000×3000 image at 1:1 and scale 0.8 crops 2400×2400
     * from (800, 300).
     */
    public Single<Bitmap> cropAsSingle() {
        return Single.fromCallable(() -> {
            if (source == null) {
                throw new IllegalStateException("no image loaded");
            }
            int width = source.getWidth(), height = source.getHeight();
            int frameWidth = width, frameHeight = width * ratioY / ratioX;
            if (frameHeight > height) {
                frameHeight = height;
                frameWidth = height * ratioX / ratioY;
            }
            frameWidth = Math.max(1, Math.round(frameWidth * frameScale));
            frameHeight = Math.max(1, Math.round(frameHeight * frameScale));
            return Bitmap.createBitmap(source, (width - frameWidth) / 2, (height - frameHeight) / 2, frameWidth, frameHeight);
        });
    }
}
