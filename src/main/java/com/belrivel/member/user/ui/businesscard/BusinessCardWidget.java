package com.belrivel.member.user.ui.businesscard;

import android.graphics.Bitmap;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.UserInfoResult;

/**
 * View of the business card screen; it renders user data and the QR bitmap.
 */
public interface BusinessCardWidget extends Widget {

    void showUserInfo(UserInfoResult.Data data);

    void showQrCode(Bitmap qrCode);
}
