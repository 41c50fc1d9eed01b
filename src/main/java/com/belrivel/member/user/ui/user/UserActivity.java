package com.belrivel.member.user.ui.user;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.ChatModule;
import com.belrivel.common.EventType;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.EventBus;
import com.belrivel.common.utils.ToastUtils;
import com.belrivel.common.utils.UserHelper;

import e.a.a.e_2;

import io.a.d.d_2;
import io.a.j;

// 个人页面，主要展示个人信息
@Route(path = "/user/index")
public class UserActivity extends BaseActivity2 {

    private UserInfoResult.Data userInfo;

    // 用于取消订阅
    private io.a.b.a_2 disposables;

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
    protected void initData() {
        // The cached info is shown at once; the getUserInfo request below replaces it when the
        // server answers.
        userInfo = new UserHelper(this).getUserInfo();
        ((UserWidget) widget).showUserInfo(userInfo);
        // Every subscription in this method goes into this container, so onDestroy cancels them
        // all in one call.
        disposables = new io.a.b.a_2();
        // 上传头像
        io.a.b.b_2 disposable =
            ((UserWidget) widget).onAvatarSelected().b((d_2<String>) this::onAvatarUploaded)
                .b(this::uploadAvatar)
                .a((d_2<Throwable>) this::onError)
                .f()
                .c(new ApiObserver<ApiResult>() {
                    // Both failure paths must hide the loading state that onAvatarUploaded showed
                    // before the upload started.
                    @Override
                    protected void onFailure() {
                        super.onFailure();
                        hideLoading();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ApiResult result) {
                        hideLoading();
                        ToastUtils.show(getApplicationContext(), result.msg);
                        userInfoDirty = true;
                        // The result tag carries the new image path; it is written into the
                        // in-memory copy, and the cache is updated in onPause.
                        userInfo.memberImg = (String) result.getTag();
                        ((UserWidget) widget).showUserInfo(userInfo);
                        // Other subscribers to the event bus receive the updated user data object.
                        EventBus.getInstance().post(userInfo);
                    }
                });
        disposables.a(disposable);
        // 退出登录
        io.a.b.b_2 logoutDisposable = ((UserWidget) widget).onLogoutClick().b(this::logout).c(new ApiObserver<ApiResult>() {
            @Override
            protected void onSuccess(ApiResult result) {
                // 清除登录缓存
                new UserHelper(getApplicationContext()).saveToken((String) null);
                // 发送退出登录事件
                EventBus.getInstance().post(EventType.LOGOUT);
                // 退出IM
                com.alibaba.android.arouter.d.a_2.a().a(ChatModule.class).logout();
                // 关闭当前页面
                finish();
            }
        });
        disposables.a(logoutDisposable);
        // 更新用户信息
        io.a.b.b_2 userInfoDisposable = ((UserModel)model).getUserInfo().c(new ApiObserver<UserInfoResult>() {
            @Override
            protected void onSuccess(UserInfoResult result) {
                // With no datas, the cached info stays on screen and in the cache.
                if (result.datas != null) {
                    ((UserWidget) widget).showUserInfo(result.datas);
                    // 更新缓存
                    new UserHelper(UserActivity.this.getApplicationContext()).saveUserInfo(result.datas);
                }
            }
        });
        disposables.a(userInfoDisposable);
        // 检查更新
        io.a.b.b_2 updateDisposable = ((UserModel) model).checkAppUpdate().c(new ApiObserver<UpdateAppResult>() {
            @Override
            protected void onSuccess(UpdateAppResult result) {
                if (result.datas != null) {
                    ((UserWidget) widget).showUpdateApp(result);
                }
            }
        });
        disposables.a(updateDisposable);
        // 获取消息数量
        io.a.b.b_2 messageDisposable = ((UserModel) model).getMessageCount().c(new ApiObserver<MessageCountResult>() {
            @Override
            protected void onSuccess(MessageCountResult result) {
                if (result.datas != null) {
                    // The count is kept so READ_MESSAGE events can decrement it locally without
                    // another request.
                    messageCount = result.datas.num;
                    ((UserWidget) widget).showMessageCount(result.datas.num);
                }
            }
        });
        disposables.a(messageDisposable);
        // 事件
        io.a.b.b_2 eventDisposable = EventBus.getInstance().toObservable(EventType.class).c(this::onEvent);
        disposables.a(eventDisposable);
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
        // Null when the activity is destroyed before initData ran.
        if (disposables != null) {
            disposables.a();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared first, so one change is saved once, not on every pause.
        if (userInfoDirty) {
            userInfoDirty = false;
            new UserHelper(this).saveUserInfo(userInfo);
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
        userInfo = new UserHelper(this).getUserInfo();
        ((UserWidget) widget).showUserInfo(userInfo);
    }

    private j<e_2<ApiResult>> uploadAvatar(String avatarUri) {
        return ((UserModel) model).uploadAvatar(avatarUri);
    }

    private j<e_2<ApiResult>> logout(Object obj) {
        return ((UserModel) model).logout();
    }

    /**
     * Runs before each upload request, so the loading state covers the whole upload.
     */
    private void onAvatarUploaded(String avatarUri) {
        showLoading();
    }

    private void onError(Throwable e) {
        hideLoading();
    }

    private void onEvent(EventType eventType) {
        if (eventType == EventType.READ_MESSAGE) {
            // 未读消息数量减一
            messageCount -= 1;
            ((UserWidget) widget).showMessageCount(messageCount);
        }
    }
}
