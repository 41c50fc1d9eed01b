/*
 * Represents one item in a media picker grid, either a real image or video or a negative-typed
 * "add" placeholder. viewType drives isAdd, isImg and isVideo, and equality uses only viewType and
 * localPath. The upload flag is an AtomicBoolean, so separate threads can flip it without a lock.
 */
package com.belrivel.common.network.entities;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediaBean {
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * Negative values mark "add" placeholders, and isAdd relies on the sign alone, so any new
     * placeholder type must also be negative.
     */
    public static final int TYPE_ADD_IMG = -1;
    public static final int TYPE_ADD_VIDEO = -2;
    public static final int TYPE_ADD_IMG_VIDEO = -2;

    /**
     * Atomic, so a caller can claim an item with compareAndSet(false, true) and stop a second
     * thread from starting the same upload.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);

    public String url;
    public String localPath;
    public int viewType;
    public Object tag;

    /**
     * Ignores url, tag and uploading, so an item keeps the same equality before and after its
     * upload fills url.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MediaBean.class != o.getClass()) {
            return false;
        }
        MediaBean mediaBean = (MediaBean) o;
        return viewType == mediaBean.viewType && Objects.equals(localPath, mediaBean.localPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewType, localPath);
    }

    /**
     * True for any negative viewType. For example, -1 and -2 return true, while 0, 1 and 2 return
     * false.
     */
    public boolean isAdd() {
        return viewType < 0;
    }

    public boolean isImg() {
        return viewType == TYPE_IMG;
    }

    public boolean isVideo() {
        return viewType == TYPE_VIDEO;
    }
}
