package com.belrivel.member.user.ui.user;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.AvatarUploadObserver;
import com.belrivel.common.network.FileUploadMapper;
import com.belrivel.common.network.api.ApiService;
import com.belrivel.common.network.api.MessageApi;
import com.belrivel.common.network.api.UserApi;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;

import io.a.a.b.a_2;
import io.a.j;
import io.a.m;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModelImpl extends SimpleModel implements UserModel {

    @Override
    public j<e_2<ApiResult>> uploadAvatar(String avatarUri) {
        File file = new File(avatarUri);
        String fileName = file.getName();
        String mimeType;
        // Only lowercase .jpg and .png names get an image type; .jpeg, upper-case or other names
        // are sent as application/octet-stream.
        if (fileName.endsWith(".jpg")) {
            mimeType = "image/jpeg";
        } else if (fileName.endsWith(".png")) {
            mimeType = "image/png";
        } else {
            mimeType = "application/octet-stream";
        }
        RequestBody requestBody = RequestBody.create(MediaType.b(mimeType), file);
        // The multipart field is named "file" and keeps the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, requestBody);
        return ApiClient.getInstance(context)
            .create(ApiService.class)
            .uploadFile(part)
            .b(new FileUploadMapper<FileUploadResult, ApiResult>() {
                @Override
                protected m<e_2<ApiResult>> map(
                    FileUploadResult fileUploadResult) {
                    // Only the first uploaded entry's relativePath is saved as the member's
                    // memberImg.
                    String path = fileUploadResult.datas.get(0).relativePath;
                    UserApi userApi = ApiClient.getInstance(UserModelImpl.this.context).create(UserApi.class);
                    android.support.v4.f.a_2<String, Object> params = new android.support.v4.f.a_2<>();
                    params.put("memberImg", path);
                    // UserActivity reads the result's tag as the new memberImg, so this observer
                    // is given the same path.
                    return userApi.updateUserInfo(params).c(new AvatarUploadObserver(path));
                }
            })
            .b(io.a.h.a_2.b())
            .a(a_2.a());
    }

    @Override
    public j<e_2<ApiResult>> logout() {
        return ApiClient.getInstance(context).create(ApiService.class).logout().b(io.a.h.a_2.b()).a(a_2.a());
    }

    @Override
    public j<e_2<UserInfoResult>> getUserInfo() {
        return ApiClient.getInstance(context).create(UserApi.class).getUserInfo().b(io.a.h.a_2.b()).a(a_2.a());
    }

    @Override
    public j<e_2<UpdateAppResult>> checkAppUpdate() {
        return ApiClient.getInstance(context).create(ApiService.class).checkUpdate().b(io.a.h.a_2.b()).a(a_2.a());
    }

    @Override
    public j<e_2<MessageCountResult>> getMessageCount() {
        // The member code comes from the cached user info at call time, not from the server.
        String code = new UserHelper(context).getUserInfo().memberCode;
        return ApiClient.getInstance(context)
            .create(MessageApi.class)
            .getMessageCount(code)
            .b(io.a.h.a_2.b())
            .a(a_2.a());
    }
}
