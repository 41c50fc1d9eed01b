/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib, served only by JitPack): one picked or
 * previewed file.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Keeps only three fields, unlike the library's LocalMedia, which holds many more and is
 * Parcelable.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
