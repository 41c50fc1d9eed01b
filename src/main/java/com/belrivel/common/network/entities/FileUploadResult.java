/*
 * Lists one Data entry per uploaded file in datas, each with the original-image path and a cover
 * or thumbnail path as returned by the server.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.List;

public class FileUploadResult extends ApiResponse {
    public FileUploadResult(int code, String msg) {
        super(code, msg);
    }

    public List<Data> datas;

    public static class Data {
        public String relativePath;//原图路径
        public String thumbPath;//封面图路径
    }
}
