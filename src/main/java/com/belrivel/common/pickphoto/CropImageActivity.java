/*
 * Lets the user crop an image passed in the "uri" extra to a square and returns the crop as a JPEG
 * file Uri. onCreate loads the image into the crop view, and the title's 使用 action calls
 * cropAndSave. That method crops, writes the bitmap to the cache directory on an IO thread and,
 * back on the main thread, sets RESULT_OK with the new file's Uri under the same "uri" key. The
 * load and crop subscriptions share one CompositeDisposable, which onDestroy disposes so neither
 * callback runs after the activity is gone.
 */
package com.belrivel.common.pickphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.belrivel.common.view.CustomTitle;

import com.blankj.utilcode.util.BarUtils;
import app.databinding.ViewIds;
import app.databinding.LayoutRes;
import app.StringRes;
import app.util.ToastUtils;

import app.base.BaseActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends BaseActivity {
    public CropImageView cropView;
    public Uri imageUri;
    public CompositeDisposable disposables;
    private View useButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(LayoutRes.activity_crop_image);

        CustomTitle title = findViewById(ViewIds.title);
        // The button disables itself so a second tap can't start another crop, and it is kept so
        // onError can enable it again.
        title.setRightText("使用", v -> {
            v.setEnabled(false);
            useButton = v;
            cropAndSave();
        });
        cropView = findViewById(ViewIds.cropImageView);
        // Equal ratio values give a square frame, which starts at half the image's size.
        cropView.setCustomRatio(200, 200);
        cropView.setInitialFrameScale(0.5f);
        disposables = new CompositeDisposable();
        imageUri = getIntent().getParcelableExtra("uri");
        // Without a Uri nothing loads, and tapping 使用 just finishes without setting a result.
        if (imageUri != null) {
            cropView.loadAsCompletable(imageUri)
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLongToastRes(StringRes.load_image_error);
                        }
                    });
        }
    }

    public final void cropAndSave() {
        if (imageUri == null) {
            finish();
            return;
        }
        cropView.cropAsSingle()
                .map(new Function<Bitmap, Uri>() {
                    @Override
                    public Uri apply(Bitmap croppedBitmap) throws Exception {
                        // This runs on the IO scheduler set below. The millisecond prefix gives
                        // each crop its own file name, and quality 100 is the highest JPEG
                        // setting.
                        File cacheFile = new File(getCacheDir(), System.currentTimeMillis() + "cropped.jpg");
                        FileOutputStream out = new FileOutputStream(cacheFile);
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        return Uri.fromFile(cacheFile);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The crop joins the same container as the load, so onDestroy also cancels
                        // a crop that hasn't finished.
                        getDisposables(CropImageActivity.this).add(d);
                    }

                    @Override
                    public void onSuccess(Uri value) {
                        Intent data = new Intent();
                        data.putExtra("uri", value);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToastRes(StringRes.crop_image_error);
                        if (useButton != null) {
                            useButton.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Static accessor that the anonymous observer uses to reach the activity's container.
     */
    public static CompositeDisposable getDisposables(CropImageActivity activity) {
        return activity.disposables;
    }
}
