/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib, served only by JitPack): the builder
 * keeps the picker settings that PictureSelectorActivity reads, opens the preview and a video,
 * and reads the picked files back from a result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The settings of the last openGallery call; PictureSelectorActivity picks by them. */
    static int maxSelectNum = 9;
    static int selectionMode = PictureConfig.MULTIPLE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored here and only images are offered; the library's openGallery offers
     * images, videos or audio according to it.
     */
    public Model openGallery(int mimeType) {
        maxSelectNum = 9;
        selectionMode = PictureConfig.MULTIPLE;
        return new Model();
    }

    public Model themeStyle(int themeStyleId) {
        return new Model();
    }

    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), "video/*");
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object result = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : (List<LocalMedia>) result;
    }

    public class Model {
        /**
         * Apart from maxSelectNum and selectionMode, every setter here drops its value, so the
         * camera, crop, compression and GIF options have no effect; the library applies each of
         * them.
         */
        public Model theme(int themeStyleId) { return this; }
        public Model maxSelectNum(int max) { maxSelectNum = max; return this; }
        public Model minSelectNum(int min) { return this; }
        public Model imageSpanCount(int count) { return this; }
        public Model selectionMode(int mode) { selectionMode = mode; return this; }
        public Model previewImage(boolean enable) { return this; }
        public Model previewVideo(boolean enable) { return this; }
        public Model enablePreviewAudio(boolean enable) { return this; }
        public Model isCamera(boolean enable) { return this; }
        public Model imageFormat(String suffix) { return this; }
        public Model isZoomAnim(boolean enable) { return this; }
        public Model sizeMultiplier(float multiplier) { return this; }
        public Model glideOverride(int width, int height) { return this; }
        public Model setOutputCameraPath(String path) { return this; }
        public Model enableCrop(boolean enable) { return this; }
        public Model withAspectRatio(int x, int y) { return this; }
        public Model compress(boolean enable) { return this; }
        public Model isGif(boolean enable) { return this; }
        public Model compressSavePath(String path) { return this; }
        public Model previewEggs(boolean enable) { return this; }
        public Model cropCompressQuality(int quality) { return this; }
        public Model minimumCompressSize(int kb) { return this; }
        public Model synOrAsy(boolean sync) { return this; }
        public Model isDragFrame(boolean enable) { return this; }
        public Model freeStyleCropEnabled(boolean enable) { return this; }

        public void openExternalPreview(int position, List<LocalMedia> medias) {
            Intent intent = new Intent(activity, PictureSelectorActivity.class)
                    .putExtra(PictureSelectorActivity.EXTRA_PREVIEW, new ArrayList<>(medias))
                    .putExtra(PictureSelectorActivity.EXTRA_POSITION, position);
            activity.startActivity(intent);
        }
    }
}
