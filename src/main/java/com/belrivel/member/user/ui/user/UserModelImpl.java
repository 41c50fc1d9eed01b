package com.belrivel.member.user.ui.user;

import com.belrivel.common.core.SimpleModel;
import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.TagTransformer;
import app.network.api.AppConfigApi;
import app.network.api.MessageApi;
import app.network.api.UserApi;
import app.util.UserStore;
import com.belrivel.common.network.ObservableBinder;
import com.belrivel.common.network.api.ApiService;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModelImpl extends SimpleModel implements UserModel {

    @Override
    public Observable<Result<ApiResponse>> uploadAvatar(String avatarUri) {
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
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        // The multipart field is named "file" and keeps the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, requestBody);
        return ApiManager.getService(AppConfigApi.class)
            .uploadFile(part)
            .flatMap((Function) new ObservableBinder<FileUploadResult, ApiResponse>() {
                @Override
                public Observable<Result<ApiResponse>> apply(
                    FileUploadResult fileUploadResult) {
                    // Only the first uploaded entry's relativePath is saved as the member's
                    // memberImg.
                    String path = fileUploadResult.datas.get(0).relativePath;
                    UserApi userApi = ApiManager.getService(UserApi.class);
                    androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
                    params.put("memberImg", path);
                    // UserActivity reads the result's tag as the new memberImg, so this observer
                    // is given the same path.
                    return userApi.updateUserInfo(params).map(new TagTransformer<>(path));
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<ApiResponse>> logout() {
        return ApiManager.getService(ApiService.class).logout().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<UserInfoResult>> getUserInfo() {
        return ApiManager.getService(UserApi.class).getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<UpdateAppResult>> checkAppUpdate() {
        return ApiManager.getService(AppConfigApi.class).getAppUpdate().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<MessageCountResult>> getMessageCount() {
        // The member code comes from the cached user info at call time, not from the server.
        String code = UserStore.getUserInfo().memberCode;
        return ApiManager.getService(MessageApi.class)
            .getMessageCount(code)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
