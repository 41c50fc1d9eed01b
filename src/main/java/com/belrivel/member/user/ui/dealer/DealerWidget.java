package com.belrivel.member.user.ui.dealer;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.UserInfoResult;

/**
 * View for the dealer screen; it only renders the user's info.
 */
public interface DealerWidget extends Widget {

    void showUserInfo(UserInfoResult.Data data);
}
