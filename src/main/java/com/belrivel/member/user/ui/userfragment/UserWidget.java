package com.belrivel.member.user.ui.userfragment;

import android.content.Intent;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;

import io.reactivex.Observable;

/**
 * 用户界面View
 */

public interface UserWidget extends Widget {
    /**
     * 显示消息数量
     * @param messageCount 消息数量
     */
    void setMessageCount(int messageCount);

    /**
     * 刷新信息
     * @param requestCode 请求码，和startActivityForResult的一致
     * @param resultCode 返回码
     * @param data 返回的数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 权限申请回调
     * @param requestCode 请求码
     * @param permissions 被请求的权限
     * @param grantResults 请求权限结果
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 显示更新
     * @param info 更新信息
     */
    void showUpdate(UpdateAppResult info);

    /**
     * 显示用户信息
     * @param info 用户信息
     */
    void showUserInfo(UserInfoResult.Data info);

    /**
     * 监听照片路径
     * @return 监听
     */
    Observable<String> observeImagePath();

    /**
     * 监听刷新
     * @return 监听
     */
    Observable<Object> observeRefresh();
}
