/*
 * Stand-in for the Tencent IM SDK's TIMCallBack (the IM SDK is not served): the end of a call to
 * the IM service that gives no value.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
