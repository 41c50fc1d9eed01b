package com.belrivel.member.user.ui.user;

import android.content.Intent;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;

import io.reactivex.Observable;

/**
 * View of the personal page; UserActivity forwards activity and permission results here.
 */
public interface UserWidget extends Widget {

    void showUserInfo(UserInfoResult.Data userInfo);

    Observable<String> onAvatarSelected();

    Observable<Object> onLogoutClick();

    void showMessageCount(int num);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void showUpdateApp(UpdateAppResult updateApp);
}
