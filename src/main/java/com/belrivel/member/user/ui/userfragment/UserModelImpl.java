/*
 * Supplies the user screen's network calls, each built from a service interface that ApiClient
 * creates for the current context. Changing the avatar takes two steps: the image file is sent as
 * a multipart part, then FileUploadMapper's onSuccess turns the first returned relative path into
 * an updateUserInfo call keyed memberImg, wrapped in an AvatarUploadObserver for that path. Every
 * other method wraps a single request, and every chain ends with the same two trailing calls.
 */
package com.belrivel.member.user.ui.userfragment;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.api.MessageApi;
import com.belrivel.common.network.api.ApiService;
import com.belrivel.common.network.api.UserApi;
import com.belrivel.common.network.AvatarUploadObserver;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.network.FileUploadMapper;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;

import io.a.j;
import io.a.m;

import java.io.File;

import okhttp3.ab;
import okhttp3.v;
import okhttp3.w;

/**
 * 用户界面Model
 */

public class UserModelImpl extends SimpleModel implements UserModel {

    @Override
    public j<e_2<ApiResult>> uploadAvatar(String imagePath) {
        // 第一步，上传图片
        File file = new File(imagePath);
        String filename = file.getName();
        // 根据后缀设置文件类型
        String contentType;
        // The type comes only from the suffix, matched case-sensitively, so avatar.png gives
        // image/png, while avatar.JPG or avatar.jpeg fall through to application/octet-stream.
        if (filename.endsWith(".jpg")) {
            contentType = "image/jpeg";
        } else if (filename.endsWith(".png")) {
            contentType = "image/png";
        } else {
            contentType = "application/octet-stream";
        }
        ab body = ab.a(v.b(contentType), file);
        // The multipart field is named file and carries the file's own name, so a path ending in
        // /a.png is sent as a.png.
        w.b_2 part = w.b_2.a("file", filename, body);
        return ApiClient.getInstance(context)
                .create(ApiService.class)
                .uploadFile(part)
                .b(new FileUploadMapper<FileUploadResult, ApiResult>() {

                    @Override
                    protected m<e_2<ApiResult>>
                    onSuccess(FileUploadResult result) {
                        // 第二步，更新用户头像
                        String imagePath = result.datas.get(0).relativePath;
                        UserApi userApi = ApiClient.getInstance(UserModelImpl.this.context)
                                .create(UserApi.class);
                        android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
                        params.put("memberImg", imagePath);
                        return userApi
                                .updateUserInfo(params)
                                .c(new AvatarUploadObserver(imagePath))
                                ;
                    }
                })
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<ApiResult>> logout() {
        return ApiClient.getInstance(context)
                .create(ApiService.class)
                .logout()
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<UserInfoResult>> getUserInfo() {
        return ApiClient.getInstance(context)
                .create(UserApi.class)
                .getUserInfo()
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<UpdateAppResult>> checkUpdate() {
        return ApiClient.getInstance(context)
                .create(ApiService.class)
                .checkUpdate()
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public j<e_2<MessageCountResult>> getMessageCount() {
        // The member code is read from the stored user info on each call, so the request uses
        // whoever is logged in when it is built.
        String memberCode = new UserHelper(context).getUserInfo().memberCode;
        return ApiClient.getInstance(context)
                .create(MessageApi.class)
                .getMessageCount(memberCode)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

}
