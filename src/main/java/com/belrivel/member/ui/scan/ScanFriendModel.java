/*
 * Turns a scanned code into a friend request and, when it succeeds, opens a one-to-one chat with
 * the scanned member and closes the scan screen. handleScanResult takes memberCode from the
 * scanned text as a URI query parameter and returns false at once when it is missing. Otherwise it
 * sends the code with an addSourceType of Android through FriendService. handleFriendResponse maps
 * the reply to true or false and shows a toast on every false path.
 */
package com.belrivel.member.ui.scan;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.d.a_2;
import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.FriendService;
import com.belrivel.common.utils.LogUtil;
import com.belrivel.common.utils.ToastUtils;

import e.a.a.e_2;
import e.r;

import io.a.j;

public class ScanFriendModel extends SimpleModel implements ScanModel {

    /**
     * These are the same nested checks as in the dealer flow. The chat route gets memberCode as
     * chatId, and the activity finishes only on success, so a failure leaves the scan screen open.
     */
    private Boolean handleFriendResponse(String memberCode, e_2 response) {
        String errorMsg = null;
        if (!response.c()) {
            r httpResponse = response.a();
            if (httpResponse.c()) {
                ApiResult result = (ApiResult) httpResponse.d();
                if (result.responseCode==200){
                    a_2.a().a("/chat/c2c").withString("chatId",memberCode).navigation(activity);
                    activity.finish();
                    return true;
                }
                errorMsg = result.msg;
            }
        } else {
            errorMsg = "网络错误";
        }
        ToastUtils.show(activity, errorMsg != null ? errorMsg : "未知异常");
        return false;
    }

    @Override
    public j<Boolean> handleScanResult(String scanResult) {
        LogUtil.log(scanResult);
        String memberCode = null;
        try {
            Uri result = Uri.parse(scanResult);
            memberCode = result.getQueryParameter("memberCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(memberCode)) {
            return j.b(Boolean.FALSE);
        }

        FriendService apiService = ApiClient.getInstance(activity)
                .create(FriendService.class);

        // The request map holds exactly two entries: the scanned memberCode and a fixed source
        // type.
        android.support.v4.f.a_2 params = new android.support.v4.f.a_2<>();
        params.put("memberCode",memberCode);
        params.put("addSourceType","Android");
        // A separate final local is needed for the lambda, because memberCode is assigned inside
        // the try block.
        String result = memberCode;
        return apiService.addFriend(params)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a())
                .c(response -> handleFriendResponse(result, response));
    }
}
