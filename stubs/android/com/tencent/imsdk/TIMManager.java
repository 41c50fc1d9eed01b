/*
 * Stand-in for the Tencent IM SDK's TIMManager (the IM SDK is not served): signs this device's
 * user out of the IM service stand-in.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.service.ImService;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Answers at once. */
    public void logout(TIMCallBack callBack) {
        ImService.signIn(null);
        callBack.onSuccess();
    }
}
