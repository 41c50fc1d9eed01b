/*
 * View contract that receives user info data to display.
 */
package app.user.api;

import com.belrivel.common.network.entities.UserInfoResult;

import app.base.PageBinder;

public interface UserInfoView extends PageBinder {

    void showUserInfo(UserInfoResult.Data data);

}
