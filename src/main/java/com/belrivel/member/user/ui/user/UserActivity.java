package com.belrivel.member.user.ui.user;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.ChatModule;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.databinding.EventType;
import app.network.ApiResponse;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.UserStore;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

// 个人页面，主要展示个人信息
@Route(path = "/user/index")
public class UserActivity extends BaseActivity2 {

    private UserInfoResult.Data userInfo;

    // 用于取消订阅
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Set only after a successful avatar upload, so onPause writes the cached user info back just
     * when it changed.
     */
    private boolean userInfoDirty;

    // 未读消息
    private int messageCount;

    @Override
    protected Model createModel() {
        return createUserModel();
    }

    @Override
    protected Widget createWidget() {
        return createUserWidget();
    }

    @Override
    protected void init() {
        // The cached info is shown at once; the getUserInfo request below replaces it when the
        // server answers.
        userInfo = UserStore.getUserInfo();
        ((UserWidget) widget).showUserInfo(userInfo);
        // Every subscription in this method goes into this container, so onDestroy cancels them
        // all in one call.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // 上传头像
        io.reactivex.disposables.Disposable disposable =
            ((UserWidget) widget).onAvatarSelected().doOnNext((Consumer<String>) this::onAvatarUploaded)
                .flatMap(this::uploadAvatar)
                .doOnError((Consumer<Throwable>) this::onError)
                .retry()
                .subscribe(new ResponseHandler<ApiResponse>() {
                    // Every failure must hide the loading state that onAvatarUploaded showed
                    // before the upload started.
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse result) {
                        dismissLoading();
                        ToastUtils.showShortToast(result.msg);
                        userInfoDirty = true;
                        // The result tag carries the new image path; it is written into the
                        // in-memory copy, and the cache is updated in onPause.
                        userInfo.memberImg = (String) result.getTag();
                        ((UserWidget) widget).showUserInfo(userInfo);
                        // Other subscribers to the event bus receive the updated user data object.
                        RxBus.getInstance().post(userInfo);
                    }
                });
        disposables.add(disposable);
        // 退出登录
        io.reactivex.disposables.Disposable logoutDisposable = ((UserWidget) widget).onLogoutClick().flatMap(this::logout).subscribe(new ResponseHandler<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                // 清除登录缓存
                UserStore.setToken(null);
                // 发送退出登录事件
                RxBus.getInstance().post(EventType.LOGOUT);
                // 退出IM
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ChatModule.class).logout();
                // 关闭当前页面
                finish();
            }
        });
        disposables.add(logoutDisposable);
        // 更新用户信息
        io.reactivex.disposables.Disposable userInfoDisposable = ((UserModel)model).getUserInfo().subscribe(new ResponseHandler<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                // With no datas, the cached info stays on screen and in the cache.
                if (result.datas != null) {
                    userInfo = result.datas;
                    ((UserWidget) widget).showUserInfo(result.datas);
                    // 更新缓存
                    UserStore.setUserInfo(result.datas);
                }
            }
        });
        disposables.add(userInfoDisposable);
        // 检查更新
        io.reactivex.disposables.Disposable updateDisposable = ((UserModel) model).checkAppUpdate().subscribe(new ResponseHandler<UpdateAppResult>() {
            @Override
            public void onSuccess(UpdateAppResult result) {
                if (result.datas != null) {
                    ((UserWidget) widget).showUpdateApp(result);
                }
            }
        });
        disposables.add(updateDisposable);
        // 获取消息数量
        io.reactivex.disposables.Disposable messageDisposable = ((UserModel) model).getMessageCount().subscribe(new ResponseHandler<MessageCountResult>() {
            @Override
            public void onSuccess(MessageCountResult result) {
                if (result.datas != null) {
                    // The count is kept so READ_MESSAGE events can decrement it locally without
                    // another request.
                    messageCount = result.datas.num;
                    ((UserWidget) widget).showMessageCount(result.datas.num);
                }
            }
        });
        disposables.add(messageDisposable);
        // 事件
        io.reactivex.disposables.Disposable eventDisposable = RxBus.getInstance().toObservable(EventType.class).subscribe(this::onEvent);
        disposables.add(eventDisposable);
    }

    protected UserModel createUserModel() {
        return new UserModelImpl();
    }

    protected UserWidget createUserWidget() {
        return new UserWidgetImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((UserWidget) widget).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before init ran.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared first, so one change is saved once, not on every pause.
        if (userInfoDirty) {
            userInfoDirty = false;
            UserStore.setUserInfo(userInfo);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((UserWidget) widget).handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The cache is reloaded on return, since another screen may have saved new user info
        // meanwhile.
        userInfo = UserStore.getUserInfo();
        ((UserWidget) widget).showUserInfo(userInfo);
    }

    private Observable<Result<ApiResponse>> uploadAvatar(String avatarUri) {
        return ((UserModel) model).uploadAvatar(avatarUri);
    }

    private Observable<Result<ApiResponse>> logout(Object obj) {
        return ((UserModel) model).logout();
    }

    /**
     * Runs before each upload request, so the loading state covers the whole upload.
     */
    private void onAvatarUploaded(String avatarUri) {
        showLoading();
    }

    private void onError(Throwable e) {
        dismissLoading();
    }

    private void onEvent(EventType eventType) {
        if (eventType == EventType.READ_MESSAGE) {
            // 未读消息数量减一
            messageCount -= 1;
            ((UserWidget) widget).showMessageCount(messageCount);
        }
    }
}
