/*
 * Builds the Rx request streams that the user screens subscribe to: avatar upload, profile and
 * update-check fetches, phone binding, sex change, verification code sending and code login. Each
 * static method gets a service from ApiManager and packs its arguments into a parameter map or a
 * multipart part. It returns the call's Observable after applying an RxSchedulers transformer, or,
 * in two methods, after subscribing on Schedulers.io() and observing on the Android main thread.
 * uploadAvatar chains two calls: the file upload, then a profile update with the path the upload
 * returns.
 */
package com.belrivel.member.user.ui.userfragment;

import androidx.collection.ArrayMap;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.RxSchedulers;
import app.network.api.AppConfigApi;
import app.network.api.UserApi;
import app.util.UserStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.ObservableBinder;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserBaseResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.service.RefreshUserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModel {
    /**
     * The returned stream emits the Result of the profile update, not of the upload, so an upload
     * error ends the stream before any update request is made.
     */
    public static Observable<Result<ApiResponse>> uploadAvatar(String imagePath) {
        File file = new File(imagePath);
        String fileName = file.getName();

        MediaType mediaType;
        // The extension check is case-sensitive. For example, "a.jpeg" gives image/jpeg, "a.png"
        // gives image/png, and "a.JPG" or "a.webp" fall through to application/octet-stream.
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            mediaType = MediaType.parse("image/jpeg");
        } else if (fileName.endsWith(".png")) {
            mediaType = MediaType.parse("image/png");
        } else {
            mediaType = MediaType.parse("application/octet-stream");
        }

        // The form field is named "file" and carries the file's own name. The file body is read
        // from disk when OkHttp writes the request, not here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(mediaType, file));
        AppConfigApi configApi = ApiManager.getService(AppConfigApi.class);
        // flatMap hands each upload emission to the binder, whose apply below receives the
        // FileUploadResult and returns the follow-up update request.
        return configApi.uploadFile(part).flatMap((Function) new ObservableBinder<FileUploadResult, ApiResponse>() {
            @Override
            public Observable<Result<ApiResponse>> apply(FileUploadResult fileUploadResult) {
                // Only the first entry's relativePath is used. It is held in a final local so that
                // the later doOnNext callback can write it into the stored profile.
                final String fileUrl = fileUploadResult.datas.get(0).relativePath;
                UserApi userApi = ApiManager.getService(UserApi.class);
                ArrayMap<String, Object> parameters = new ArrayMap<>();
                // memberImg is the only field sent, so this update changes just the avatar path.
                parameters.put("memberImg", fileUrl);
                // The stored profile is changed only after the update request succeeds. With no
                // stored profile, a refresh is requested instead.
                return userApi.updateUserInfo(parameters).doOnNext(new Consumer<Result<ApiResponse>>() {
                    @Override
                    public void accept(Result<ApiResponse> result) {
                        // This covers three cases: no HTTP response, an empty body, and a body
                        // that reports failure. In all three the callback returns without touching
                        // UserStore.
                        if (result.response() == null || result.response().body() == null || !result.response().body().isSuccessful()) {
                            return;
                        }
                        UserInfoResult.Data userInfo = UserStore.getUserInfo();
                        if (null != userInfo) {
                            userInfo.memberImg = fileUrl;
                            UserStore.setUserInfo(userInfo);
                        } else {
                            // The refresh service is found through ARouter's service lookup rather
                            // than constructed here.
                            RefreshUserInfo refreshUserInfo = ARouter.getInstance().navigation(RefreshUserInfo.class);
                            refreshUserInfo.loadUserInfo();
                        }
                    }
                });
            }
        }).compose(RxSchedulers.getIoToMainTransformer());
    }

    /**
     * Here the schedulers are set explicitly instead of through the RxSchedulers transformer.
     */
    public static Observable<Result<UserInfoResult>> getUserInfo() {
        UserApi userApi = ApiManager.getService(UserApi.class);
        return userApi.getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<Result<ApiResponse>> bindPhone(String phoneNumber, String vcode) {
        UserApi userApi = ApiManager.getService(UserApi.class);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("phoneNumber", phoneNumber);
        // The code is sent under "verificationCode", the same key that loginByCode uses.
        parameters.put("verificationCode", vcode);
        return userApi.bindPhone(parameters).compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public static Observable<Result<ApiResponse>> updateSex(int sex) {
        UserApi userApi = ApiManager.getService(UserApi.class);
        ArrayMap<String, Object> parameters = new ArrayMap<>();
        // The sex is sent as a string, so 1 becomes "1".
        parameters.put("memberSex", "" + sex);
        return userApi.updateUserInfo(parameters).compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<UpdateAppResult>> checkUpdate() {
        AppConfigApi appConfigApi = ApiManager.getService(AppConfigApi.class);
        return appConfigApi.getAppUpdate().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<Result<ApiResponse>> sendVerificationCode(String phoneNumber, int codeType) {
        UserApi userApi = ApiManager.getService(UserApi.class);
        Map parameters = new HashMap<>();
        parameters.put("phoneNumber", phoneNumber);
        parameters.put("contentType", "" + codeType);
        // accountType is always the fixed string "4", the same value that loginByCode sends.
        parameters.put("accountType", "4");
        return userApi.sendCode(parameters).compose(RxSchedulers.getInstance().ioToMainTransformer());
    }

    public static Observable<Result<UserBaseResult>> loginByCode(String phoneNumber, String vcode) {
        UserApi userApi = ApiManager.getService(UserApi.class);
        Map<String, String> parameters = new HashMap<>();
        // The phone number is sent under the key "username", not "phoneNumber".
        parameters.put("username", phoneNumber);
        parameters.put("verificationCode", vcode);
        parameters.put("accountType", "4");
        return userApi.loginByCode(parameters).compose(RxSchedulers.getInstance().ioToMainTransformer());
    }
}
