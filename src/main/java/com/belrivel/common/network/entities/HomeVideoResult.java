/*
 * Places videoUrl directly on the response instead of under datas, and exposes it through a plain
 * getter and setter.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class HomeVideoResult extends ApiResponse {
    public HomeVideoResult(int code, String msg) {
        super(code, msg);
    }

    public String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
