/*
 * Gathers image helpers. It launches the PictureSelector gallery and avatar picker and opens
 * preview and video screens. It builds file and resource Uris. It loads images through Fresco,
 * either into a SimpleDraweeView or as an RxJava stream of Bitmaps, and decodes sampled bitmaps
 * with BitmapFactory. Pickers and previews act on ActivityUtils.getTopActivity(), so they need a
 * foreground activity when called. Both pickers derive the camera output folder the same way, by
 * cutting the external cache path down to the part from /Android on.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.blankj.utilcode.util.ActivityUtils;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.R;
import app.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageUtils {
    /**
     * 打开图片选择器
     */
    public static void openGallery2(final int selectionMax, e.j.a.e_2 callback) {
        //获取内存储的SD卡
        File cacheFile = BaseApplication.getInstance().getExternalCacheDir();
        String cachePath = cacheFile.getAbsolutePath();
        int index = cachePath.indexOf("/Android");
        // A cache path of /storage/emulated/0/Android/data/pkg/cache gives index 19 and keeps
        // /Android/data/pkg/cache; with no match, Math.max turns -1 into 0 and the whole path is
        // kept.
        cachePath = cachePath.substring(Math.max(index, 0));
        // If the path has no "/Android" or already began with it, nothing was cut, so the fixed
        // "/Android" is used instead.
        if (cachePath.equals(cacheFile.getAbsolutePath()) || !cachePath.startsWith("/Android")) {
            //如果不管用就直接指定上层路径为/Android
            cachePath = "/Android";
        }

        // Allows multiple selection of one to selectionMax images, four per grid row. Camera shots
        // are saved under cachePath, output is PNG, and compression goes into the external cache
        // directory.
        PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(selectionMax)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .setOutputCameraPath(cachePath)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .compressSavePath(BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath())
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .synOrAsy(true);

        Intent intent = new Intent(ActivityUtils.getTopActivity(), PictureSelectorActivity.class);
        e.j.a.a_2.a(ActivityUtils.getTopActivity(), intent).a(callback);
    }

    /**
     * 打开头像选择
     */
    public static void openAvatarPicker(e.j.a.e_2 callback) {
        //获取内存储的SD卡
        File cacheFile = BaseApplication.getInstance().getExternalCacheDir();
        String cachePath = cacheFile.getAbsolutePath();
        int index = cachePath.indexOf("/Android");
        cachePath = cachePath.substring(Math.max(index, 0));
        // Same cut as in openGallery2: a path with no /Android part, or one that already starts
        // with it, falls back to the fixed /Android.
        if (cachePath.equals(cacheFile.getAbsolutePath()) || !cachePath.startsWith("/Android")) {
            //如果不管用就直接指定上层路径为/Android
            cachePath = "/Android";
        }

        // Unlike the gallery, this allows exactly one image and no video preview. It adds a fixed
        // square crop whose frame can't be dragged or freely resized.
        PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .setOutputCameraPath(cachePath)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .isGif(false)
                .compressSavePath(BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath())
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .freeStyleCropEnabled(false);

        Intent intent = new Intent(ActivityUtils.getTopActivity(), PictureSelectorActivity.class);
        e.j.a.a_2.a(ActivityUtils.getTopActivity(), intent).a(callback);
    }

    public static void previewSingleImage(String path) {
        LocalMedia image = new LocalMedia();
        image.setPath(path);
        // The same path serves as original and compressed path, with a fixed JPEG type, and is
        // shown as the only item at index 0.
        image.setCompressPath(path);
        image.setPictureType("image/jpeg");
        previewMedia(0, Collections.singletonList(image));
    }

    public static void previewPaths(int current, List<String> images) {
        List<LocalMedia> medias = new ArrayList<>();
        // Each path becomes one LocalMedia whose original and compressed paths are equal; current
        // indexes into images, so 0 opens the first path.
        for (String image : images) {
            LocalMedia temp = new LocalMedia();
            temp.setPath(image);
            temp.setCompressPath(image);
            medias.add(temp);
        }

        previewMedia(current, medias);
    }

    public static void previewMedia(int current, List<LocalMedia> medias) {
        PictureSelector.create(ActivityUtils.getTopActivity())
                .themeStyle(R.style.PictureWhiteStyle)
                .openExternalPreview(current, medias);
    }

    public static void openVideo(String path) {
        PictureSelector.create(ActivityUtils.getTopActivity())
                .externalPictureVideo(path);
    }

    public static Uri fileToUri(String path) {
        // Builds the file Uri by plain concatenation, without encoding the path.
        return Uri.parse("file:///" + path);
    }

    public static Uri resToUri(int id) {
        return Uri.parse("res:///" + id);
    }

    public static void loadImage(SimpleDraweeView view, Uri uri, int size) {
        com.facebook.drawee.interfaces.DraweeController controller = view.getController();
        // Width and height both get size, so the decode is bounded to a size-by-size box.
        com.facebook.drawee.interfaces.DraweeController ret = buildController(uri, size, size, controller);
        view.setController(ret);
    }

    public static com.facebook.drawee.interfaces.DraweeController buildController(Uri uri, int width, int height, com.facebook.drawee.interfaces.DraweeController oldController) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // ResizeOptions make the pipeline downsample the decode toward width by height, saving
        // memory on large files.
        builder.setResizeOptions(new ResizeOptions(width, height));
        ImageRequest photoRequest = builder.build();

        com.facebook.drawee.controller.AbstractDraweeControllerBuilder call = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        // Handing over the view's current controller lets Fresco reuse it instead of building a
        // fresh one.
        call.setOldController(oldController);
        call.setImageRequest(photoRequest);

        // Fresco.newDraweeControllerBuilder() returns a PipelineDraweeControllerBuilder, which is
        // why the cast holds.
        return ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) call).build();
    }

    public static io.reactivex.Observable<Bitmap> loadBitmap(Context context, Uri path) {
        // Each subscription starts its own decode fetch. The Observable emits a Bitmap for each
        // result the pipeline delivers, or an error on failure.
        return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Bitmap>) emitter -> {
            ImageRequest mRequest = ImageRequest.fromUri(path);
            com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetch =
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(mRequest, context);
            // Disposing the subscription closes the data source, which cancels the fetch and
            // releases its image references.
            emitter.setCancellable(fetch::close);
            // Runnable::run as the executor runs the callbacks on whatever thread the pipeline
            // delivers results on.
            fetch.subscribe(
                    new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(Bitmap bitmap) {
                            if (!emitter.isDisposed()) {
                                // The pipeline's bitmap is only valid during this callback, so an
                                // immutable copy with the same config is emitted instead.
                                emitter.onNext(bitmap.copy(bitmap.getConfig(), false));
                            }
                        }

                        @Override
                        public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(dataSource.getFailureCause());
                            }
                        }
                    },
                    Runnable::run);
        });
    }

    public static Bitmap decodeSampledBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the image size, without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static int calculateSampleSize(BitmapFactory.Options options, int maxSize) {
        int sampleSize = 1;
        // Doubles until both sides fit. A 4000x3000 image with maxSize 1000 tries 1 (4000), then 2
        // (2000), then 4 (1000 and 750), and returns 4 for a 1000x750 decode.
        while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
