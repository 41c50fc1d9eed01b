/*
 * Receives WX SDK callbacks and relays share results to the listeners registered through
 * addCallback. The SDK's intent arrives in onCreate or onNewIntent, which pass it to handleIntent
 * with this activity as the handler. onResp turns the error code into a success flag and a
 * message, hands them to every pending callback, then finishes. The callback list is static, so
 * registrations made before a share outlive any single instance of this activity.
 */
package com.belrivel.member.wxapi;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public interface ShareCallback {
        void onShareResult(boolean success, String errorMsg, int errCode);
    }

    public static List<ShareCallback> callbacks = new ArrayList<>();

    public static void addCallback(ShareCallback callback) {
        if (callback == null) {
            return;
        }
        // The list is public and can be set to null from outside, so it is recreated before use.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        callbacks.add(callback);

        // The rebuild drops nulls that were placed directly in the public list. It also swaps in a
        // new list object on each add.
        List<ShareCallback> tmpCallbacks = new ArrayList<>();
        for (ShareCallback share : callbacks) {
            if (share != null) {
                tmpCallbacks.add(share);
            }
        }
        callbacks = tmpCallbacks;
    }

    public IWXAPI api;

    public final IWXAPI getApi() {
        // The API is created and registered lazily, at most once per activity instance.
        if (null == api) {
            api = WXAPIFactory.createWXAPI(getSelf(), "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        return api;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that later getIntent calls return it rather than the launch
        // intent.
        setIntent(intent);
        getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        boolean shareSuccess = false;
        String message = "分享返回";
        // Only ERR_OK sets success. ERR_COMM, ERR_UNSUPPORT and any other code keep the default
        // message and a false flag.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                message = "分享被拒绝";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                message = "分享取消";
                break;
            case BaseResp.ErrCode.ERR_OK:
                shareSuccess = true;
                message = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                break;
        }

        // Each registration receives one result only; the list is emptied before the callbacks run.
        List<ShareCallback> pending = callbacks;
        callbacks = new ArrayList<>();
        for (ShareCallback shareCallback : pending) {
            if (null != shareCallback) {
                shareCallback.onShareResult(shareSuccess, message, baseResp.errCode);
            }
        }
        // The activity closes after each response, once all callbacks have run.
        finish();
    }
}
