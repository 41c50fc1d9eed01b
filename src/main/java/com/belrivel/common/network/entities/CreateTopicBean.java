package com.belrivel.common.network.entities;

import app.network.ApiResponse;

/**
 * Adds no fields to ApiResponse, so a reply parsed into it exposes only the inherited code and
 * message.
 */
public class CreateTopicBean extends ApiResponse {
    public CreateTopicBean(int code, String msg) {
        super(code, msg);
    }
}
