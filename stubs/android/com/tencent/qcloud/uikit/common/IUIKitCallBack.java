/*
 * Stand-in for the Tencent IM UI kit's IUIKitCallBack (the UI kit is not served): the result of a
 * call the UI kit makes to the IM service.
 */
package com.tencent.qcloud.uikit.common;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
