/*
 * Stand-in for the Tencent IM SDK's TIMValueCallBack (the IM SDK is not served): the result of a
 * call to the IM service.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
