/*
 * Turns a scanned code into a dealer lookup and, on success, a route to the dealer confirmation
 * screen. handleScanResult reads dealerCode and memberCode from the scanned text as URI query
 * parameters. It stops early with false when dealerCode is missing and otherwise asks
 * DealerService for dealer info. handleDealerResponse then maps each reply to true after
 * navigating, or to false after a toast. The current activity's launch extras supply the
 * verification code and username that are forwarded.
 */
package com.belrivel.member.ui.scan;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.d.a_2;
import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.DealerService;
import com.belrivel.common.network.entities.DealerInfoResult;
import com.belrivel.common.utils.LogUtil;
import com.belrivel.common.utils.ToastUtils;

import e.a.a.e_2;
import e.r;

import io.a.j;

public class ScanDealerModel extends SimpleModel implements ScanModel {

    /**
     * The checks nest: response.c() must be false, then httpResponse.c() must be true, then the
     * body's responseCode must be 200. Only when all three pass does it navigate and return true.
     */
    private Boolean handleDealerResponse(String memberCode, String dealerCode, e_2 response) {
        String errorMsg = null;
        if (!response.c()) {
            r httpResponse = response.a();
            if (httpResponse.c()) {
                DealerInfoResult result = (DealerInfoResult) httpResponse.d();
                if (result.responseCode==200){
                    // verificationCode and username come from the activity's launch extras and are
                    // forwarded unchanged, together with both scanned codes and the returned
                    // dealer data.
                    Bundle config = activity.getIntent().getExtras();
                    String verificationCode = config.getString("verificationCode");
                    String username = config.getString("username");
                    a_2.a().a("/user/dealer/confirm")
                            .withString("memberCode",memberCode).withString("dealerCode",dealerCode)
                            .withString("verificationCode",verificationCode)
                            .withString("username",username)
                            .withParcelable("dealer",result.datas).navigation(activity);
                    return true;
                }
                // A non-200 body shows its own msg, and a null msg falls through to the generic
                // text below.
                errorMsg = result.msg;

            }
        } else {
            errorMsg = "网络错误";
        }
        // Every false path ends here, including a failed httpResponse check, where errorMsg stays
        // null and the second fallback text is shown.
        ToastUtils.show(activity, errorMsg != null ? errorMsg : "未知异常");
        return false;
    }

    @Override
    public j<Boolean> handleScanResult(String scanResult) {
        LogUtil.log(scanResult);
        String memberCode = null;
        String dealerCode = null;
        // Parse errors are printed and swallowed and leave both codes null, so the emptiness check
        // below turns them into false.
        try {
            Uri result = Uri.parse(scanResult);
            dealerCode = result.getQueryParameter("dealerCode");
            memberCode = result.getQueryParameter("memberCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // memberCode is not checked: a URI with dealerCode=D1 and no memberCode still makes the
        // request and, on success, navigates with a null memberCode.
        if (TextUtils.isEmpty(dealerCode)) {
            return j.b(Boolean.FALSE);
        }
        // memberCode and dealerCode are assigned inside the try block, so final copies are needed
        // for the lambda to capture them.
        String finalMemberCode = memberCode;
        String finalDealerCode = dealerCode;
        return ApiClient.getInstance(activity)
                .create(DealerService.class)
                .getDealerInfo(dealerCode)
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a())
                .c(response -> handleDealerResponse(finalMemberCode, finalDealerCode, response));
    }
}
