package com.belrivel.common.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 加载图片, animated images playing as soon as they are loaded
 */
public class ImageLoader2 {

    public static void load(SimpleDraweeView view, Uri uri) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build());
    }

    /**
     * A file under the app's assets folder.
     */
    public static Uri assetUri(String name) {
        return Uri.parse("asset:///" + name);
    }
}
